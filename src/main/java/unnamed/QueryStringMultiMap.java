/*
 * Exposes the query parameters of a request URI as a multi-valued parameter map backed by Netty's
 * QueryStringDecoder.
 */
package unnamed;

import io.netty.handler.codec.http.HttpConstants;
import io.netty.handler.codec.http.QueryStringDecoder;

import java.util.List;
import java.util.Set;

public final class QueryStringMultiMap implements MultiValueParams {
  public QueryStringMultiMap(HttpRequestContext context) {
    // The URI is decoded with Netty's default HTTP charset, treated as starting with a path, and
    // capped at 1024 parameters.
    queryParams = new QueryStringDecoder(context.requestUri, HttpConstants.DEFAULT_CHARSET, true, 1024, true);
  }

  public final QueryStringDecoder queryParams;

  @Override
  public boolean isMultiValued() {
    return true;
  }

  @Override
  public List getAll(String key) {
    throw null;
  }

  @Override
  public Set entries() {
    // Entries come straight from the decoder's name-to-value-list map.
    return queryParams.parameters().entrySet();
  }

  @Override
  public boolean isEmpty() {
    return queryParams.parameters().isEmpty();
  }

  @Override
  public void writeTo(TwoArgFunction callback) {
    MultiMapUtils.forEachEntry(this, callback);
  }
}
