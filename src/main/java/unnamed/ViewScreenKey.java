/*
 * SimpleBag2 media importer whose name is always "view".
 */
package unnamed;

public final class ViewScreenKey extends SimpleBag2 implements MediaImporter {
    @Override
    public final String getName() {
        return "view";
    }
}
