package com.Eldalin.learnalphabet;

import android.graphics.Bitmap;

import java.io.InputStream;
import java.util.Vector;

/**
 * Decodes every frame of a GIF stream up front; each frame is stored composed at full logical
 * screen size.
 */
public class GifDecoder {

    /**
     * File read status: No errors.
     */
    public static final int STATUS_OK = 0;

    /**
     * File read status: Error decoding file (may be partially decoded)
     */
    public static final int STATUS_FORMAT_ERROR = 1;

    /**
     * File read status: Unable to open source.
     */
    public static final int STATUS_OPEN_ERROR = 2;
    protected InputStream input;
    protected int status;

    protected boolean globalColorTable; // global color table used
    protected int globalColorTableSize; // size of global color table
    protected int backgroundIndex; // background color index
    protected int pixelAspectRatio; // pixel aspect ratio
    /* Global file metadata */
    protected int[] globalColorTableInts;
    /* Active color table rather than globalColorTable or localColorTable
     * depending on the image currently being decoded */
    protected int[] activeColorTable;
    protected byte[] indexPixels;
    protected int backgroundColor; // background color
    protected int lastBackgroundColor; // previous bg color (for disposal)
    protected int pendingDisposal; // disposal method read for the frame being decoded

    /* Image frame state information */
    protected boolean hasLocalColorTable;
    protected boolean interlace; // interlace flag
    protected int localColorTableSize; // size of local color table
    protected int frameLeft; // frame position
    protected int frameTop;
    protected int frameWidth; //dimension
    protected int frameHeight;
    protected Bitmap currentFrame;
    protected Vector<GifFrame> frames; // frames read from current file

    /**
     * Set from the NETSCAPE2.0 application extension.
     */
    protected int loopCount = 1; // iterations; 0 = repeat forever
    protected byte[] block = new byte[256]; // current data block

    protected int blockSize = 0; // current block size
    protected int disposalMethod = 0; // of the previous frame: 1=leave 2=clear 3=restore prev frame

    protected boolean hasTransparency = false; // use transparent color
    protected int frameDelay = 0; // delay in milliseconds
    // to show image
    protected int transparentIndex; // transparent color index

    protected int[] localColorTable;
    protected short[] prefixTable;
    protected byte[] suffixTable;

    protected byte[] pixelStack;
    protected int prevLeft;
    protected int prevTop;
    protected int prevWidth;
    protected int prevHeight;
    protected Bitmap previousFrame;

    protected int frameCount;
    protected int screenWidth, screenHeight;

    public int getDelay(int n) {
        // -1 is returned for an index outside 0..frameCount-1; the call also overwrites
        // frameDelay.
        frameDelay = -1;
        if ((n >= 0) && (n < frameCount)) {
            frameDelay = frames.elementAt(n).delay;
        }
        return frameDelay;
    }

    public int getFrameCount() {
        return frameCount;
    }

    /**
     * Creates new frame image from current data (and previous frames as specified
     * by their disposition codes).
     */
    protected void composeFrame() {

        // A new buffer is all zeros, i.e. fully transparent.
        int[] data = new int[screenWidth * screenHeight];
        if (disposalMethod > 0) {
            if (disposalMethod == 3) {

                // frameCount already counts the frame being composed, so n - 1 is the frame two
                // before it, the state before the previous frame was drawn; with fewer than three
                // frames there is nothing to restore.
                int n = frameCount - 2;
                if (n > 0)
                    previousFrame = getFrame(n - 1);
                else
                    previousFrame = null;

            }

            // Initialize
            if (previousFrame != null) {

                // The previous composed frame is the starting canvas.
                previousFrame.getPixels(data, 0, screenWidth, 0, 0, screenWidth, screenHeight);
                // clear the frame

                if (disposalMethod == 2) {
                    // Disposal 2 clears the previous frame's rectangle to the background colour,
                    // or to transparent when the current frame uses transparency.
                    int c = 0;
                    if (!hasTransparency) {
                        c = lastBackgroundColor;
                    }

                    for (int i = 0; i < prevHeight && prevTop + i < screenHeight; i++) {
                        int n1 = (prevTop + i) * screenWidth + prevLeft;
                        int n2 = Math.min(n1 + prevWidth, (prevTop + i + 1) * screenWidth);
                        for (int k = n1; k < n2; k++) {
                            data[k] = c;
                        }
                    }
                }
            }
        }
        // Interlaced rows come in four passes: every 8th from 0, every 8th from 4, every 4th from
        // 2, every 2nd from 1; for height 8 the order is 0,4,2,6,1,3,5,7.
        int pass = 1;
        int inc = 8;
        int iline = 0;
        for (int i = 0; i < frameHeight; i++) {
            int line = i;
            if (interlace) {
                if (iline >= frameHeight) {
                    pass++;
                    switch (pass) {
                        case 2:
                            iline = 4;
                            break;
                        case 3:
                            iline = 2;
                            inc = 4;
                            break;
                        case 4:
                            iline = 1;
                            inc = 2;
                    }
                }
                line = iline;
                iline += inc;
            }
            line += frameTop;
            // Rows below the logical screen are dropped.
            if (line < screenHeight) {
                int k = line * screenWidth;
                int dx = k + frameLeft; //start of line in dest
                int dlim = dx + frameWidth; // end of dest line
                // Clips a frame that runs past the right edge of the screen.
                if ((k + screenWidth) < dlim) {
                    dlim = k + screenWidth; // past dest
                }
                int sx = i * frameWidth; // start of line in source
                while (dx < dlim) {
                    // map color and insert in destination
                    int index = ((int) indexPixels[sx++]) & 0xff;
                    int c = activeColorTable[index];
                    // 0 marks the transparent entry set in readImage, so the pixel underneath
                    // stays; opaque colours always carry alpha 0xff and are never 0.
                    if (c != 0) {
                        data[dx] = c;
                    }
                    dx++;
                }
            }
        }

        // ARGB_4444 halves memory at the cost of 4 bits per channel.
        currentFrame = Bitmap.createBitmap(data, screenWidth, screenHeight, Bitmap.Config.ARGB_4444);

    }

    /**
     * Gets the image contents of frame n.
     *
     * @return Bitmap of the frame, or null if there are no frames.
     */
    public Bitmap getFrame(int n) {
        Bitmap im = null;
        if (frameCount <= 0) {
            im = null;
        } else {
            // Indices wrap modulo frameCount; a negative n stays negative and elementAt throws.
            n = n % frameCount;
            im = frames.elementAt(n).image;
        }
        return im;
    }

    /**
     * Reads GIF content from stream.
     *
     * @return read status code (0 = no errors)
     */
    public int decode(InputStream is) {
        // Discards frames from any earlier decode.
        reset();
        if (is != null) {
            input = is;
            readHeader();
            if (!hasError()) {
                readContents();
                if (frameCount < 0) {
                    status = STATUS_FORMAT_ERROR;
                }
            }
        } else {
            status = STATUS_OPEN_ERROR;
        }
        // The stream is closed in every case; the exception from a null stream is swallowed here.
        try {
            is.close();
        } catch (Exception e) {
        }
        return status;
    }

    /**
     * Decodes LZW image data into pixel array. We assume the image width and
     * height are stored in the file fields. Complexity is due to the need to
     * handle both global and local color tables, interlacing, and decoder blocks
     * of LZW-encoded data.
     */
    protected void decodeLzw() {
        // Initialize GIF data stream decoder.
        int dataSize = readByte();
        // Initialize composition/decompression buffers
        int npix = frameWidth * frameHeight;
        // reuse previous data
        if ((indexPixels == null) || (indexPixels.length < npix)) {
            indexPixels = new byte[npix];
        }
        if (prefixTable == null) {
            prefixTable = new short[MAX_STACK_SIZE];
        }
        if (suffixTable == null) {
            suffixTable = new byte[MAX_STACK_SIZE];
        }
        if (pixelStack == null) {
            pixelStack = new byte[MAX_STACK_SIZE + 1];
        }

        // clear = 2^dataSize and end = clear + 1, so new codes start at clear + 2; for dataSize 8:
        // clear 256, end 257, first new code 258, 9-bit codes.
        int clear = 1 << dataSize;
        int end_of_information = clear + 1;
        int available, old_code, code_size;
        int code_mask;
        int code, inCode;
        int count;
        int bi, bits;
        int datum;
        int first;
        //  Initialize decoder
        available = clear + 2;
        old_code = -1;
        code_size = dataSize + 1;
        code_mask = (1 << code_size) - 1;
        // Seeds one single-byte string for every root code.
        for (code = 0; code < clear; code++) {
            prefixTable[code] = 0;
            suffixTable[code] = (byte) code;
        }

        
        bits = 0;
        first = 0;
        datum = bits;
        count = 0;
        bi = 0;
        
        int top = 0;
        int pi = 0;
        int i;
        for (i = 0; (i < npix); ) {
            if (top == 0) {
                if (bits < code_size) {
                    // Load bytes until there are enough bits for a code.
                    if (count == 0) {
                        // Read a new data block.
                        count = readBlock();
                        if (count <= 0) break;
                        bi = 0;
                    }
                    // Codes are packed LSB first, so each new byte is placed above the bits
                    // already held.
                    datum += (((int) block[bi]) & 0xff) << bits;
                    bits += 8;
                    bi++;
                    count--;
                    continue;
                }
                // Get the next code.
                code = datum & code_mask;
                datum >>= code_size;
                bits -= code_size;
                //                Interpret the code
                if ((code > available) || (code == end_of_information)) break;
                if (code == clear) {
                    // Reset decoder.
                    code_size = dataSize + 1;
                    code_mask = (1 << code_size) - 1;
                    available = clear + 2;
                    old_code = -1;
                    continue;
                }
                // Transpose the string from the table, because the
                // bytes are stored in reverse order.
                if (old_code == -1) {
                    pixelStack[top++] = suffixTable[code];
                    old_code = code;
                    first = code;
                    continue;
                }
                inCode = code;
                // Code not yet in the table: its string is the previous string plus that string's
                // first byte.
                if (code == available) {
                    pixelStack[top++] = (byte) first;
                    code = old_code;
                }
                while (code > clear) {
                    pixelStack[top++] = suffixTable[code];
                    code = prefixTable[code];
                }
                first = ((int) suffixTable[code]) & 0xff;
                //                Add a new string to the string table.
                if (available >= MAX_STACK_SIZE) break;
                pixelStack[top++] = (byte) first;
                prefixTable[available] = (short) old_code;
                suffixTable[available] = (byte) first;
                available++;
                // When the next free code reaches a power of two the code width grows by one bit,
                // up to 12; e.g. at 512 with mask 511, size 9 becomes 10 and mask 1023.
                if (((available & code_mask) == 0) && (available < MAX_STACK_SIZE)) {
                    code_size++;
                    code_mask += available;
                }
                old_code = inCode;
            }
            //            Pop a pixel off the pixel stack.
            top--;
            indexPixels[pi++] = pixelStack[top];
            i++;
        }
        // Short or broken data leaves the remaining pixels at index 0.
        for (i = pi; i < npix; i++) {
            indexPixels[i] = 0; // clear missing pixels
        }
    }

    /**
     * Returns true if an error was encountered during reading/decoding
     */
    protected boolean hasError() {
        return status != STATUS_OK;
    }

    /**
     * Initializes or re-initializes reader
     */
    protected void reset() {
        status = STATUS_OK;
        frameCount = 0;
        frames = new Vector<GifFrame>();
        globalColorTableInts = null;
        localColorTable = null;
    }

    /**
     * Reads a single byte from the input stream.
     */
    protected int readByte() {
        int curByte = 0;
        try {
            // At end of stream read() returns -1 without setting an error; callers then see -1 as
            // a code or size.
            curByte = input.read();
        } catch (Exception e) {
            status = STATUS_FORMAT_ERROR;
        }
        return curByte;
    }

    /**
     * Reads next variable length block from input.
     *
     * @return number of bytes stored in "buffer"
     */
    protected int readBlock() {
        // A size byte of 0 ends a sequence of sub-blocks.
        blockSize = readByte();
        int n = 0;
        if (blockSize > 0) {
            try {
                int count = 0;
                while (n < blockSize) {
                    // read may return fewer bytes than asked for, so it loops until the block is
                    // full or the stream ends.
                    count = input.read(block, n, blockSize - n);
                    if (count == -1) break;
                    n += count;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (n < blockSize) {
                status = STATUS_FORMAT_ERROR;
            }
        }
        return n;
    }

    protected int[] readColorTable(int ncolors) {
        int nbytes = 3 * ncolors;
        int[] tab = null;
        byte[] c = new byte[nbytes];
        int n = 0;
        try {
            // read may return fewer bytes than asked for, so it loops until the table is full or
            // the stream ends.
            int count = 0;
            while (n < nbytes) {
                count = input.read(c, n, nbytes - n);
                if (count == -1) break;
                n += count;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (n < nbytes) {
            status = STATUS_FORMAT_ERROR;
        } else {
            // Any byte index fits a 256-entry table; entries past ncolors stay 0, i.e.
            // transparent.
            tab = new int[256]; // max size to avoid bounds checks
            int i = 0;
            int j = 0;
            while (i < ncolors) {
                int r = ((int) c[j++]) & 0xff;
                int g = ((int) c[j++]) & 0xff;
                int b = ((int) c[j++]) & 0xff;
                // Alpha is forced opaque so no real colour equals 0.
                tab[i++] = 0xff000000 | (r << 16) | (g << 8) | b;
            }
        }
        return tab;
    }

    /**
     * Main file parser. Reads GIF content blocks.
     */
    protected void readContents() {
        // read GIF file content blocks
        boolean done = false;
        while (!(done || hasError())) {
            int code = readByte();
            switch (code) {
                // 44, 33 and 59 are the GIF image descriptor, extension and trailer introducers.
                case 44: // image separator
                    readImage();
                    break;
                case 33: // extension
                    code = readByte();
                    switch (code) {
                        case 249: // graphics control extension
                            readGraphicControl();
                            break;
                        case 255: // application extension
                            readBlock();
                            String app = "";
                            // The first 11 bytes of the block are the application identifier.
                            for (int i = 0; i < 11; i++) {
                                app += (char) block[i];
                            }
                            if (app.equals("NETSCAPE2.0")) {
                                readLoopExtension();
                            } else
                                skipBlock();
                            // don't care
                            break;
                        case 254: // comment extension
                            skipBlock();
                            break;
                        case 1: // plain text extension
                            skipBlock();
                            break;
                        default: // uninteresting extension
                            skipBlock();
                    }
                    break;
                case 59: // terminator
                    done = true;
                    break;
                default:
                    status = STATUS_FORMAT_ERROR;
            }
        }
    }

    /**
     * Reads Graphics Control Extension values
     */
    protected void readGraphicControl() {
        readByte(); // block size
        int packed = readByte(); // packed fields
        // Disposal is in bits 2-4; 0 (unspecified) is treated as 1, leave in place.
        pendingDisposal = (packed & 0x1c) >> 2; // disposal method
        if (pendingDisposal == 0) {
            pendingDisposal = 1; // elect to keep old image if discretionary
        }
        hasTransparency = (packed & 1) != 0;
        // Stored in hundredths of a second; 10 becomes 100 ms.
        frameDelay = readShort() * 10; // delay in milliseconds
        transparentIndex = readByte(); // transparent color index
        readByte(); // block terminator
    }

    /**
     * Reads GIF file header information.
     */
    protected void readHeader() {
        String id = "";
        for (int i = 0; i < 6; i++) {
            id += (char) readByte();
        }
        // Only the "GIF" prefix is checked; the version is ignored.
        if (!id.startsWith("GIF")) {
            status = STATUS_FORMAT_ERROR;
            return;
        }
        readLogicalScreen();
        if (globalColorTable && !hasError()) {
            // read global color table
            globalColorTableInts = readColorTable(globalColorTableSize);
            if (globalColorTableInts != null) {
                backgroundColor = globalColorTableInts[backgroundIndex];
            }
        }
    }

    /**
     * Reads next frame image
     */
    protected void readImage() {
        frameLeft = readShort(); // (sub)image position & size
        frameTop = readShort();
        frameWidth = readShort();
        frameHeight = readShort();
        int packed = readByte();
        hasLocalColorTable = (packed & 0x80) != 0; // local color table flag
        // Size is 2^(n+1); n = 7 gives 256 colours.
        localColorTableSize = 2 << (packed & 7); // local color table size
        interlace = (packed & 0x40) != 0;
        if (hasLocalColorTable) {
            localColorTable = readColorTable(localColorTableSize);
            activeColorTable = localColorTable;
        } else {
            activeColorTable = globalColorTableInts;
            // A background that uses the transparent index is treated as transparent.
            if (backgroundIndex == transparentIndex) {
                backgroundColor = 0;
            }
        }
        int save = 0;
        if (hasTransparency && activeColorTable != null) {
            // The transparent entry is set to 0 so composeFrame skips those pixels, and restored
            // after the frame is stored.
            save = activeColorTable[transparentIndex];
            activeColorTable[transparentIndex] = 0; // set transparent color if specified
        }
        if (activeColorTable == null) {
            status = STATUS_FORMAT_ERROR; // no color table defined
        }
        if (!hasError()) {
            decodeLzw(); // decode pixel data
            // Consumes the remaining sub-blocks up to the terminator.
            skipBlock();
            if (!hasError()) {
                // Must come before composeFrame, whose disposal-3 lookup assumes frameCount
                // includes this frame.
                frameCount++;
                // create new image to receive frame data
                currentFrame = Bitmap.createBitmap(screenWidth, screenHeight, Bitmap.Config.ARGB_4444);
                composeFrame();
                frames.addElement(new GifFrame(currentFrame, frameDelay));
                if (hasTransparency) {
                    activeColorTable[transparentIndex] = save;
                }
                resetFrameState();
            }
        }
    }

    /**
     * Reads Logical Screen Descriptor
     */
    protected void readLogicalScreen() {
        screenWidth = readShort(); // logical screen size
        screenHeight = readShort();
        int packed = readByte();
        globalColorTable = (packed & 0x80) != 0; // 1 : global color table
        // flag
        // 2-4 : color resolution
        // 5 : gct sort flag
        globalColorTableSize = 2 << (packed & 7); // 6-8 : gct size
        backgroundIndex = readByte(); // background color index
        pixelAspectRatio = readByte(); // pixel aspect ratio
    }

    /**
     * Reads Netscape extenstion to obtain iteration count
     */
    protected void readLoopExtension() {
        do {
            readBlock();
            // Sub-block id 1 holds a 16-bit little-endian loop count; 0 means repeat forever.
            if (block[0] == 1) {
                // loop count sub-block
                int b1 = ((int) block[1]) & 0xff;
                int b2 = ((int) block[2]) & 0xff;
                loopCount = b2 << 8 | b1;
            }
        } while ((blockSize > 0) && !hasError());
    }

    /**
     * Reads next 16-bit value, LSB first
     */
    protected int readShort() {
        // read 16-bit value, LSB first
        return readByte() | (readByte() << 8);
    }

    /**
     * Resets frame state for reading next image.
     */
    protected void resetFrameState() {
        // The disposal read for the frame just stored applies when composing the next one.
        disposalMethod = pendingDisposal;

        prevLeft = frameLeft;
        prevTop = frameTop;
        prevWidth = frameWidth;
        prevHeight = frameHeight;

        // The composed frame is the base the next frame is drawn onto.
        previousFrame = currentFrame;
        lastBackgroundColor = backgroundColor;
        pendingDisposal = 0;

        hasTransparency = false;
        frameDelay = 0;
        localColorTable = null;

    }

    /**
     * Skips variable length blocks up to and including next zero length block.
     */
    protected void skipBlock() {
        do {
            readBlock();
        } while ((blockSize > 0) && !hasError());
    }
    /**
     * LZW codes are at most 12 bits, so 4096 table entries.
     */
    protected static final int MAX_STACK_SIZE = 4096;
}
