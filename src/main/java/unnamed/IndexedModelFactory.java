/*
 * Builds models while ignoring the requested class. Kind 0 yields a FlagModel set to true; any
 * other kind yields a DefaultModel.
 */
package unnamed;

public final class IndexedModelFactory implements ModelFactory {
    public final int kind;

    public IndexedModelFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final EventData create(Class modelClass) {
        switch (kind) {
            case 0:
                return new FlagModel(true);
            default:
                return new DefaultModel();
        }
    }
}
