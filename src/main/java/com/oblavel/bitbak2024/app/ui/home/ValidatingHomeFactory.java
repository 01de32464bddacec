package com.oblavel.bitbak2024.app.ui.home;

import kotlinjvm.Kotlin_Intrinsics;

public final class ValidatingHomeFactory implements imagedecode.Decoder.Factory {

/** {@inheritDoc} */
    @Override
    public final imagedecode.Decoder create(imagefetch.SourceResult result, imagerequest.DecodeOptions options, imageloader.ImageLoader imageLoader) {
       // Rejects null arguments, including the loader, before building the same decoder as
       // HomeFactory.
       Kotlin_Intrinsics.checkNotNullParameter("result", result);
       Kotlin_Intrinsics.checkNotNullParameter("options", options);
       Kotlin_Intrinsics.checkNotNullParameter("<anonymous parameter 2>", imageLoader);
        return new imagedecode.SourceDecoder(result.getSource(), options);
    }

}
