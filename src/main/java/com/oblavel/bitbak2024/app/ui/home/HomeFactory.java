/*
 * Coil decoder factory that treats every source result as SVG, returning an SvgDecoder over the
 * result's source with the given options and ignoring the image loader.
 */
package com.oblavel.bitbak2024.app.ui.home;

import coil.ImageLoader;
import coil.decode.Decoder;
import coil.decode.SvgDecoder;
import coil.fetch.SourceResult;
import coil.request.Options;

public final class HomeFactory implements Decoder.Factory {

    @Override
    public final Decoder create(SourceResult result, Options options, ImageLoader imageLoader) {
        return new SvgDecoder(result.getSource(), options);
    }

}
