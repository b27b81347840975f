/*
 * Node whose behavior depends on a kind fixed at construction. Kind 1 gets a dr8 delegate and
 * every other kind gets zt3(1). Only kind 0 overrides b, e and g. Other kinds defer to the
 * superclass, or get null from g.
 */
package unnamed;

public final class TypeSwitchNode extends y
{

    public final int kind;
    public final ci0 delegate;


    public TypeSwitchNode(int size)
    {
        super();
        this.kind = size;
        // The same value becomes kind, so size 0 gets a zt3 delegate and size 1 gets a dr8.
        switch(size)
        {
            case 1:
                this.delegate = new dr8();
                break;
            default:
                this.delegate = new zt3(1);
                break;
        }

    }


    private final void validateText(CharSequence text)
    {
    }

    @Override
    public void a(final CharSequence text)
    {
        switch(kind)
        {
        }
    }


    @Override
    public boolean b(ci0 kind)
    {
        switch(this.kind)
        {
            case 0:
                return true;
        }
        return super.b(kind);
    }

    @Override
    public final ci0 d()
    {
        switch(this.kind)
        {
            case 0:
                return (zt3) delegate;
        }
        return delegate;

    }

    @Override
    public boolean e()
    {
        switch(this.kind)
        {
            case 0:
                return true;
        }
        return super.e();
    }

    @Override
    public final di0 g(vb2 descriptor)
    {
        // For any kind other than 0, g returns null, so callers must handle a null result.
        if(this.kind == 0)
        {
            return di0.a(descriptor.b);
        }
        return null;
    }
}
