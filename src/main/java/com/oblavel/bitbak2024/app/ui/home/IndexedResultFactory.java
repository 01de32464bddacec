/*
 * Coil decoder factory that returns a new SvgDecoder over the fetched source, with the given
 * options, on every call whatever the kind. Both switch branches run the same three U5.l_2.f calls
 * on the arguments before building the decoder, so the result never depends on kind.
 */
package com.oblavel.bitbak2024.app.ui.home;

import coil.ImageLoader;
import coil.decode.Decoder;
import coil.decode.SvgDecoder;
import coil.fetch.SourceResult;
import coil.request.Options;

/**
 * Both kinds build the same SvgDecoder from result.getSource() and options, and the third
 * argument is never used.
 */
public final class IndexedResultFactory implements Decoder.Factory {
    /**
     * Any int is accepted; 0 takes the first branch and every other value the default, with the
     * same outcome.
     */
    public final int kind;

    @Override
    public final Decoder create(SourceResult result, Options options, ImageLoader ignored) {
        int kind = this.kind;
        switch (kind) {
            case 0:
                int initMarker = MainActivity.classInitMarker;
                U5.l_2.f("result", result);
                U5.l_2.f("options", options);
                U5.l_2.f("<anonymous parameter 2>", ignored);
                return new SvgDecoder(result.getSource(), options);
            default:
                U5.l_2.f("result", result);
                U5.l_2.f("options", options);
                // The ImageLoader argument goes only to this call; SvgDecoder is constructed
                // without it.
                U5.l_2.f("<anonymous parameter 2>", ignored);
                return new SvgDecoder(result.getSource(), options);
        }
    }

    public IndexedResultFactory(int kind) {
        this.kind = kind;
    }
}
