package com.oblavel.bitbak2024.app.ui.home;

/**
 * Decodes every source directly with the given options. Unlike ValidatingHomeFactory, it checks no
 * argument for null.
 */
public final class HomeFactory implements imagedecode.Decoder.Factory {

    @Override
    public final imagedecode.Decoder create(imagefetch.SourceResult result, imagerequest.DecodeOptions options, imageloader.ImageLoader imageLoader) {
        return new imagedecode.SourceDecoder(result.getSource(), options);
    }

}
