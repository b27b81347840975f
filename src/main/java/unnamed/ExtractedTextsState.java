/*
 * Analysis result that carries one ExtractedTexts value from the camera SDK as a final field.
 */
package unnamed;

import com.jalrador.sdk2.camera.ExtractedTexts;

public final class ExtractedTextsState extends AnalysisResult2 {

    public final ExtractedTexts extractedTexts;

    public ExtractedTextsState(ExtractedTexts extractedTexts) {

        super();
        this.extractedTexts = extractedTexts;
    }
}
