/*
 * Netty encoder that writes only the body bytes of each HttpContent message to the outbound
 * buffer. allocateBuffer runs first and sizes the output buffer to the content's readable bytes,
 * so encode copies into a buffer of exactly that capacity.
 */
package unnamed;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufHolder;
import io.netty.buffer.Unpooled;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.MessageToByteEncoder;
import io.netty.handler.codec.http.HttpContent;

public final class HttpContentBytesEncoder extends MessageToByteEncoder
{
    @Override
    public final void encode(final ChannelHandlerContext channelHandlerContext, final Object o, final ByteBuf byteBuf) {
        final ByteBufHolder holder = (HttpContent) o;
        // writeBytes advances the content's readerIndex, so the content's bytes are consumed by
        // this copy.
        byteBuf.writeBytes(holder.content());
    }
    
    @Override
    public final ByteBuf allocateBuffer(final ChannelHandlerContext channelHandlerContext, final Object o, final boolean b) {
        final ByteBufHolder holder = (HttpContent) o;
        ByteBuf content;
        int n2;
        if (holder != null && (content = holder.content()) != null) {
            n2 = content.readableBytes();
        }
        else {
            n2 = 0;
        }
        ByteBuf byteBuf;
        // Absent or empty content gets the shared EMPTY_BUFFER. Otherwise b picks a direct I/O
        // buffer over a heap buffer; for example, 512 readable bytes with b false give a
        // 512-capacity heap buffer.
        if (n2 == 0) {
            byteBuf = Unpooled.EMPTY_BUFFER;
        }
        else if (b) {
            byteBuf = channelHandlerContext.alloc().ioBuffer(n2);
        }
        else {
            byteBuf = channelHandlerContext.alloc().heapBuffer(n2);
        }
        return byteBuf;
    }
}
