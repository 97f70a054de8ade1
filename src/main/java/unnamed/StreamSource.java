package unnamed;

import java.io.InputStream;

/**
 * A media source that can open an input stream and report its attachment metadata and key.
 */
interface StreamSource
{
    InputStream openStream();
    
    MediaAttachment.Source.Metadata getMetadata();
    
    String getKey();
}
