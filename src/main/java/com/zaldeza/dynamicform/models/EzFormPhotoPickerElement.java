/*
 * Models a photo selection answer as a list of file paths, along with picker settings: a picker
 * type string, whether several photos are allowed, a maximum count and a preview-only flag. The
 * builder supplies these values, and getValue hands back the path list directly.
 */
package com.zaldeza.dynamicform.models;

import java.util.List;
import java.util.Objects;

/**
 * Presentation model for image selection queries
 *
 */

public class EzFormPhotoPickerElement extends EzFormElement {

    public @interface PhotoPickerType {}

    @PhotoPickerType public String pickerType;
    public boolean allowMultiple;
    public List<String> photoPaths;
    public int maxPhotos;
    public boolean previewOnly;

    @Override
    public Object getValue() {
        // The list is returned as stored, so null or an empty list passes through unchanged rather
        // than being mapped to null.
        return photoPaths;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof EzFormPhotoPickerElement)) return false;
        if (!super.equals(o)) return false;
        EzFormPhotoPickerElement that = (EzFormPhotoPickerElement) o;
        return Objects.equals(pickerType, that.pickerType) &&
                maxPhotos == that.maxPhotos &&
                allowMultiple == that.allowMultiple &&
                previewOnly == that.previewOnly &&
                Objects.equals(photoPaths, that.photoPaths);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), pickerType, allowMultiple, maxPhotos, photoPaths, previewOnly);
    }

    private EzFormPhotoPickerElement(Builder builder) {
        pickerType = builder.pickerType;
        allowMultiple = builder.allowMultiple;
        // The builder's list is kept by reference, so later changes to it are visible through
        // getValue.
        photoPaths = builder.photoPaths;
        maxPhotos = builder.maxPhotos;
        previewOnly = builder.previewOnly;
    }

    public static class Builder {
        private String pickerType;
        private boolean allowMultiple;
        private boolean previewOnly = false;
        private List<String> photoPaths;
        private int maxPhotos = 5;

        public Builder setPickerType(String pickerType) {
            this.pickerType = pickerType;
            return this;
        }

        public Builder setAllowMultiple(boolean allowMultiple) {
            this.allowMultiple = allowMultiple;
            return this;
        }

        public Builder setPhotoPaths(List<String> photoPaths) {
            this.photoPaths = photoPaths;
            return this;
        }

        public Builder setMaxPhotos(int maxPhotos) {
            // maxPhotos defaults to 5 and ignores zero or negative values. For example,
            // setMaxPhotos(0) keeps 5, while setMaxPhotos(3) stores 3.
            if (maxPhotos > 0) this.maxPhotos = maxPhotos;
            return this;
        }

        public EzFormPhotoPickerElement build() {
            return new EzFormPhotoPickerElement(this);
        }
    }
}
