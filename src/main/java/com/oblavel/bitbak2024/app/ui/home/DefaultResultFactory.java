package com.oblavel.bitbak2024.app.ui.home;

import coil.ImageLoader;
import coil.decode.Decoder;
import coil.decode.SvgDecoder;
import coil.fetch.SourceResult;
import coil.request.Options;

/**
 * Builds an SvgDecoder from result.getSource() and options, and the third argument is ignored.
 */
public final class DefaultResultFactory implements Decoder.Factory {
    @Override
    public final Decoder create(SourceResult result, Options options, ImageLoader ignored) {
        int initMarker = MainActivity.classInitMarker;
        U5.l_2.f("result", result);
        U5.l_2.f("options", options);
        U5.l_2.f("<anonymous parameter 2>", ignored);
        return new SvgDecoder(result.getSource(), options);
    }
}
