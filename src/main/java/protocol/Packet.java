package protocol;

import static java.nio.charset.StandardCharsets.UTF_8;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * Pomelo's framing. A package is a type byte, the body's length in three bytes (big-endian) and
 * the body. A data package's body is a message: a flag byte (the message type shifted left by
 * one), the request id as a base-128 varint, low group first (requests and responses), the route
 * as a length byte and its UTF-8 bytes (requests, notifies and pushes), then the UTF-8 JSON body.
 */
public class Packet {
    public static final int HANDSHAKE = 1;
    public static final int HANDSHAKE_ACK = 2;
    public static final int HEARTBEAT = 3;
    public static final int DATA = 4;

    /**
     * Type 1, a notify, has no constant here; it carries a route but no id.
     */
    public static final int REQUEST = 0;
    public static final int RESPONSE = 2;
    public static final int PUSH = 3;

    public final int type;
    public final byte[] body;

    private Packet(int type, byte[] body) {
        this.type = type;
        this.body = body;
    }

    /**
     * The length takes three bytes, so a body must be shorter than 16,777,216 bytes. For example,
     * a 300-byte body gives header bytes 0x00 0x01 0x2C.
     */
    public static byte[] encode(int type, byte[] body) {
        byte[] bytes = new byte[body.length + 4];
        bytes[0] = (byte) type;
        bytes[1] = (byte) (body.length >> 16);
        bytes[2] = (byte) (body.length >> 8);
        bytes[3] = (byte) body.length;
        System.arraycopy(body, 0, bytes, 4, body.length);
        return bytes;
    }

    // One websocket frame may hold several packages.
    public static List<Packet> decode(ByteBuffer buffer) {
        List<Packet> packets = new ArrayList<>();
        // Stops once fewer than 4 bytes remain. A body longer than the rest of the buffer throws
        // BufferUnderflowException.
        while (buffer.remaining() >= 4) {
            int type = buffer.get();
            // Each byte is masked so values of 0x80 and above don't sign-extend.
            int length = (buffer.get() & 0xff) << 16 | (buffer.get() & 0xff) << 8 | (buffer.get() & 0xff);
            byte[] body = new byte[length];
            buffer.get(body);
            packets.add(new Packet(type, body));
        }
        return packets;
    }

    /**
     * The route length is a single byte, so a route must fit in 255 UTF-8 bytes. body must be
     * non-null; route is read only for non-responses.
     */
    public static byte[] encodeMessage(int type, int id, String route, String body) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The low bit stays 0, so the route is always sent as text. REQUEST gives flag 0x00 and
        // RESPONSE gives 0x04.
        out.write(type << 1);
        if (type == REQUEST || type == RESPONSE) {
            do {
                int group = id & 0x7f;
                // The unsigned shift lets a negative id end after five groups. For example, id 300
                // encodes as 0xAC 0x02.
                id >>>= 7;
                out.write(id != 0 ? group | 0x80 : group);
            } while (id != 0);
        }
        if (type != RESPONSE) {
            byte[] name = route.getBytes(UTF_8);
            out.write(name.length);
            out.write(name, 0, name.length);
        }
        byte[] text = body.getBytes(UTF_8);
        out.write(text, 0, text.length);
        return out.toByteArray();
    }

    public static Response decodeMessage(byte[] bytes) {
        ByteBuffer in = ByteBuffer.wrap(bytes);
        Response message = new Response();
        // Bit 0 of the flag is dropped; the type comes from bits 1 to 3.
        message.type = (in.get() >> 1) & 0x07;
        if (message.type == REQUEST || message.type == RESPONSE) {
            int shift = 0;
            int group;
            do {
                group = in.get();
                message.id |= (group & 0x7f) << shift;
                shift += 7;
            } while ((group & 0x80) != 0);
        }
        // Responses carry no route, so route stays null for them.
        if (message.type != RESPONSE) {
            byte[] name = new byte[in.get() & 0xff];
            in.get(name);
            message.route = new String(name, UTF_8);
        }
        // The body is whatever follows the header, up to the end of the array.
        message.body = new String(bytes, in.position(), in.remaining(), UTF_8);
        return message;
    }

    /**
     * A message: its type, the request id (requests and responses), the route and the body.
     */
    public static class Response {
        public int type;
        public int id;
        public String route;
        private String body;

        public String getBody() {
            return body;
        }
    }
}
