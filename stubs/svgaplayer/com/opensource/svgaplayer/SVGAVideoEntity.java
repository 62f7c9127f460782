/*
 * Stand-in for SVGAPlayer's com.opensource.svgaplayer.SVGAVideoEntity: a decoded animation. The
 * stand-in decodes nothing, so it holds nothing.
 */
package com.opensource.svgaplayer;

public class SVGAVideoEntity {

    SVGAVideoEntity() {
    }
}
