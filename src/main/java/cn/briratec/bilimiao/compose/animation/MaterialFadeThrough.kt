/*
 * Enter fades in while scaling up from initialScale to full size; exit only fades out.
 */
package cn.briratec.bilimiao.compose.animation

import androidx.compose.animation.*

fun materialFadeThroughIn(initialScale: Float): EnterTransition =
    fadeIn() + scaleIn(initialScale = initialScale)

fun materialFadeThroughOut(): ExitTransition = fadeOut()
