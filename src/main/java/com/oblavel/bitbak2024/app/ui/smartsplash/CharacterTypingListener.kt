package com.oblavel.bitbak2024.app.ui.smartsplash

import android.animation.ValueAnimator
import android.widget.TextView

/**
 * Expects an Int animator running within 0..text.length; other values make the cast or substring
 * throw.
 */
class CharacterTypingListener(private val target: TextView, private val text: String) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
         // Shows the text up to the current animated character count
         target.text = text.substring(0, animation.animatedValue as Int)
    }
}
