/*
 * Coil decoder factory that, on every call, builds an SvgDecoder over the fetched result's source
 * with the given options, so any data routed to this factory is decoded as SVG; the kind fixed at
 * construction changes only which steps run before that.
 */
package com.oblavel.bitbak2024.app.ui.home;

import coil.ImageLoader;
import coil.decode.Decoder;
import coil.decode.SvgDecoder;
import coil.fetch.SourceResult;
import coil.request.Options;

/**
 * Kind 0 and all other kinds return the same SvgDecoder. Only non-zero kinds run the U5.l_2.f calls
 * first.
 */
public final class ConditionalResultFactory implements Decoder.Factory {
    public final int kind;

    @Override
    public final Decoder create(SourceResult result, Options options, ImageLoader ignored) {
        int kind = this.kind;
        switch (kind) {
            case 0:
                return new SvgDecoder(result.getSource(), options);
            default:
                int initMarker = MainActivity.classInitMarker;
                U5.l_2.f("result", result);
                U5.l_2.f("options", options);
                // The image loader argument reaches only this call; the SvgDecoder below is built
                // without it.
                U5.l_2.f("<anonymous parameter 2>", ignored);
                return new SvgDecoder(result.getSource(), options);
        }
    }

    public ConditionalResultFactory(int kind) {
        this.kind = kind;
    }
}
