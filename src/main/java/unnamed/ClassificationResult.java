/*
 * Two possible outcomes of a classification: the identifier type was rejected, or classification
 * was not possible.
 */
package unnamed;

public enum ClassificationResult {
    IdTypeRejected,
    UnableToClassify;
}
