/*
 * Coil decoder factory that, like HomeFactory, decodes every result as SVG, but first null-checks
 * the result, options and image loader, so a null argument fails before any decoder is built.
 */
package com.oblavel.bitbak2024.app.ui.home;

import coil.ImageLoader;
import coil.decode.Decoder;
import coil.decode.SvgDecoder;
import coil.fetch.SourceResult;
import coil.request.Options;

import runtime.Kotlin_Intrinsics;

public final class ValidatingHomeFactory implements Decoder.Factory {

/** {@inheritDoc} */
    @Override
    public final Decoder create(SourceResult result, Options options, ImageLoader imageLoader) {
       Kotlin_Intrinsics.checkNotNullParameter("result", result);
       Kotlin_Intrinsics.checkNotNullParameter("options", options);
       Kotlin_Intrinsics.checkNotNullParameter("<anonymous parameter 2>", imageLoader);
        return new SvgDecoder(result.getSource(), options);
    }

}
