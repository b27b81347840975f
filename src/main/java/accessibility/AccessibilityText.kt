package accessibility

/**
 * Text as a screen reader should read it: a title laid out over several lines is read as one
 * line, each run of white space (line breaks among them) read as one space.
 */
object AccessibilityText {
    val spaceReplacementRegex = Regex("\\s+")
}
