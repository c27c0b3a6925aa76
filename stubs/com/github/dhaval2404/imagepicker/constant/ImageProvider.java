// Stand-in for com.github.dhaval2404.imagepicker.constant.ImageProvider of the dhaval2404 ImagePicker
// library (not served by the registry): where an image is taken from.
package com.github.dhaval2404.imagepicker.constant;

public enum ImageProvider {
    GALLERY, CAMERA, BOTH
}
