/*
 * Finds an image's orientation or type by offering the same source to each parser in list order
 * and returning the first answer that is not unknown. Each public method wraps one kind of source
 * in a callback: a rewindable file descriptor, an InputStream or a ByteBuffer. The callback reads
 * with one parser, then puts the source back at its start or mark, so the next parser reads the
 * same bytes. d drives the orientation callbacks and h drives the type callbacks. A null stream or
 * buffer, an empty parser list, or all parsers answering unknown gives the unknown value. An
 * IOException from any parser propagates and stops the search.
 */
package com.bumptech.glide.load;

import b2.ArrayPool;

import com.bumptech.glide.load.ImageHeaderParser.ImageType;
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import h2.RecyclableBufferedInputStream;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import t2.ByteBufferUtil;

/**
 * Utility class to obtain the orientation and type of an image by asking each parser in turn.
 */
public final class a_2 {
    /**
     * Every parser gets its own buffered stream over the file descriptor, opened only after a
     * rewind so that it starts at the beginning.
     */
    public static int a(
            List<ImageHeaderParser> parsers,
            final ParcelFileDescriptorRewinder rewinder,
            final ArrayPool byteArrayPool)
            throws IOException {
        return d(
                parsers,
                new g_2() {
                    @Override
                    public int a(ImageHeaderParser parser) throws IOException {
                        RecyclableBufferedInputStream bufferedInputStream = null;
                        try {
                            bufferedInputStream =
                                    new RecyclableBufferedInputStream(
                                            new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()), byteArrayPool);
                            return parser.getOrientation(bufferedInputStream, byteArrayPool);
                        } finally {
                            if (bufferedInputStream != null) {
                                // The stream's pooled buffer is released even when the parser
                                // throws.
                                bufferedInputStream.release();
                            }
                            // Rewound again afterwards, so whoever reads the descriptor next
                            // starts at the beginning too.
                            rewinder.rewindAndGet();
                        }
                    }
                });
    }

    public static int b(
            List<ImageHeaderParser> parsers,
            InputStream is,
            final ArrayPool byteArrayPool)
            throws IOException {

        if (is == null) {
            return ImageHeaderParser.UNKNOWN_ORIENTATION;
        }

        // Every parser must read from the same mark, so a stream without mark support is wrapped
        // in a buffered stream from the pool.
        if (!is.markSupported()) {
            is = new RecyclableBufferedInputStream(is, byteArrayPool);
        }
        // The read limit is 5242880 bytes (5 × 1024 × 1024). Under the InputStream contract, a
        // parser that reads further may leave the mark invalid, so the later reset can fail.
        is.mark(5242880);

        // is may be reassigned above, so the anonymous class captures this effectively final copy.
        final InputStream finalIs = is;
        return d(
                parsers,
                new g_2() {
                    @Override
                    public int a(ImageHeaderParser parser) throws IOException {
                        try {
                            return parser.getOrientation(finalIs, byteArrayPool);
                        } finally {
                            // Resetting in finally puts the stream back at the mark after every
                            // parser, whether it returned or threw.
                            finalIs.reset();
                        }
                    }
                });
    }

    public static int c(
            List<ImageHeaderParser> parsers,
            final ByteBuffer byteBuffer,
            final ArrayPool byteArrayPool)
            throws IOException {

        // A null buffer returns unknown without asking any parser.
        if (byteBuffer == null) {
            return ImageHeaderParser.UNKNOWN_ORIENTATION;
        }
        return d(
                parsers,
                new g_2() {
                    @Override
                    public int a(ImageHeaderParser parser) throws IOException {
                        try {
                            return parser.getOrientation(byteBuffer, byteArrayPool);
                        } finally {
                            // Rewinding sets the buffer position back to zero, so the next parser
                            // reads from the start.
                            ByteBufferUtil.rewind(byteBuffer);
                        }
                    }
                });
    }

    private static int d(
            List<ImageHeaderParser> parsers, g_2 parsingCallback) throws IOException {
        // List order sets priority. For parsers [P1 → UNKNOWN, P2 → 6, P3], the loop returns 6 and
        // P3 is never called.
        for (int i = 0, size = parsers.size(); i < size; i++) {
            int result = parsingCallback.a(parsers.get(i));
            if (result != ImageHeaderParser.UNKNOWN_ORIENTATION) {
                return result;
            }
        }
        // Reached when the list is empty or every parser answered unknown.
        return ImageHeaderParser.UNKNOWN_ORIENTATION;
    }

    /**
     * Same descriptor handling as a, but it asks for the type, and getType takes the stream alone,
     * without the pool.
     */
    public static ImageType e(
            List<ImageHeaderParser> parsers,
            ParcelFileDescriptorRewinder rewinder,
            final ArrayPool byteArrayPool)
            throws IOException {
        return h(
                parsers,
                new h_2() {
                    @Override
                    public ImageType a(ImageHeaderParser parser) throws IOException {
                        RecyclableBufferedInputStream bufferedInputStream = null;
                        try {
                            bufferedInputStream =
                                    new RecyclableBufferedInputStream(
                                            new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()), byteArrayPool);
                            return parser.getType(bufferedInputStream);
                        } finally {
                            if (bufferedInputStream != null) {
                                bufferedInputStream.release();
                            }
                            rewinder.rewindAndGet();
                        }
                    }
                });
    }

    public static ImageType f(
            List<ImageHeaderParser> parsers,
            InputStream is,
            final ArrayPool byteArrayPool)
            throws IOException {

        if (is == null) {
            return ImageType.UNKNOWN;
        }

        if (!is.markSupported()) {
            is = new RecyclableBufferedInputStream(is, byteArrayPool);
        }
        // Same mark limit and reset rule as b, so every parser reads the same bytes.
        is.mark(5242880);
        final InputStream finalIs = is;
        return h(
                parsers,
                new h_2() {
                    @Override
                    public ImageType a(ImageHeaderParser parser) throws IOException {
                        try {
                            return parser.getType(finalIs);
                        } finally {
                            finalIs.reset();
                        }
                    }
                });
    }

    /**
     * Needs no pool argument, since getType on a buffer takes only the buffer.
     */
    public static ImageType g(
            List<ImageHeaderParser> parsers, final ByteBuffer byteBuffer)
            throws IOException {

        if (byteBuffer == null) {
            return ImageType.UNKNOWN;
        }

        return h(
                parsers,
                new h_2() {
                    @Override
                    public ImageType a(ImageHeaderParser parser) throws IOException {
                        try {
                            return parser.getType(byteBuffer);
                        } finally {
                            ByteBufferUtil.rewind(byteBuffer);
                        }
                    }
                });
    }

    /**
     * Same first-answer loop as d, with ImageType.UNKNOWN as the value that means no answer.
     */
    private static ImageType h(
            List<ImageHeaderParser> parsers, h_2 parsingCallback) throws IOException {

        for (int i = 0, size = parsers.size(); i < size; i++) {
            ImageType result = parsingCallback.a(parsers.get(i));
            if (result != ImageType.UNKNOWN) {
                return result;
            }
        }
        return ImageType.UNKNOWN;
    }

    /**
     * One callback call asks a single parser for the orientation and restores the source before
     * returning.
     */
    private interface g_2 {
        int a(ImageHeaderParser parser) throws IOException;
    }

    /**
     * Type counterpart of g_2, used by h.
     */
    private interface h_2 {
        ImageType a(ImageHeaderParser parser) throws IOException;
    }
}
