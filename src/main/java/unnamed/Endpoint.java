package unnamed;

public class Endpoint implements lq2 {
    public final ak1 type;
    public String host;
    public int port;

    public Endpoint() {
        ak1 type = ak1.b;
        if (type == null) throw null;
        this.type = type;
        this.host = "0.0.0.0";
        this.port = 80;
    }

    @Override
    public final int getPort() {
        return port;
    }

    @Override
    public final String getHost() {
        return host;
    }

    @Override
    public final ak1 getType() {
        return type;
    }

    @Override
    public final String toString() {
        return type.a + " " + host + ":" + port;
    }
}
