/*
 * Tracks OpenGL ES 2 state: the shader program in use, how many texture units it has taken, and a
 * stack of offscreen framebuffers. bind must precede bindTexture and unbind, which read the stored
 * program; unbind clears every unit bindTexture used.
 */
package unnamed;

import android.opengl.GLES20;

import java.nio.Buffer;
import java.util.ArrayDeque;
import java.util.Deque;

public class GlRenderState {
    protected Deque<TextureFramebuffer> framebufferStack;
    protected ShaderProgram program;
    protected int textureCount;

    public GlRenderState() {
        this.framebufferStack = new ArrayDeque<>();
    }

    protected static int createBuffer(Buffer buf) {
        int[] h = new int[1];
        GLES20.glGenBuffers(1, h, 0);
        GLES20.glBindBuffer(34962, h[0]);
        // Byte size is capacity times 4, so a buffer of 12 four-byte floats uploads 48 bytes.
        GLES20.glBufferData(34962, buf.capacity() * 4, buf, 35044);
        return h[0];
    }

    public void bind(ShaderProgram p) {
        this.program = p;
        this.textureCount = 0;
        p.use();
    }

    public void bindTexture(String name, TextureBinding texture, int frameIndex, int displayWidth) {
        int loc = this.program.getUniformLocation(name);
        if (loc != -1) {
            GLES20.glActiveTexture(this.textureCount + 33984);
            int consumed = texture.bind(frameIndex, displayWidth);
            GLES20.glUniform1i(loc, this.textureCount);
            // Units are assigned in sequence: if the first texture consumes two units, the next
            // one starts at unit index 2.
            this.textureCount += consumed;
        }
    }

    public void unbind() {
        this.program.stopUsing();
        GLES20.glBindBuffer(34962, 0);
        for (int i = 0; i < this.textureCount; i++) {
            GLES20.glActiveTexture(33984 + i);
            GLES20.glBindTexture(3553, 0);
            GLES20.glBindTexture(36197, 0);
        }
    }

    void popFramebuffer() {
        this.framebufferStack.pop();
        // The frame below the removed top is rebound; when only the saved original remains it is
        // dropped too, so the next push captures current state afresh.
        this.framebufferStack.peek().bind();
        if (this.framebufferStack.size() == 1) {
            this.framebufferStack.pop();
        }
    }

    void pushFramebuffer(TextureFramebuffer framebuffer) {
        if (this.framebufferStack.size() == 0) {
            // Remember the currently bound viewport and framebuffer so they can be restored.
            int[] viewport = new int[4];
            GLES20.glGetIntegerv(2978, viewport, 0);
            int[] boundFramebuffer = new int[1];
            GLES20.glGetIntegerv(36006, boundFramebuffer, 0);
            this.framebufferStack.push(new TextureFramebuffer(viewport[2], viewport[3], boundFramebuffer[0]));
        }
        this.framebufferStack.push(framebuffer);
        framebuffer.bind();
    }
}
