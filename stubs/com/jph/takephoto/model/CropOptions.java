// Stand-in for TakePhoto's CropOptions (com.jph.takephoto.model): the size in pixels a picked
// picture is cropped to (the centre part at that aspect, scaled).
package com.jph.takephoto.model;

public class CropOptions {
    private int outputX;
    private int outputY;

    public int getOutputX() {
        return outputX;
    }

    public int getOutputY() {
        return outputY;
    }

    public static class Builder {
        private final CropOptions options = new CropOptions();

        public Builder setOutputX(int outputX) {
            options.outputX = outputX;
            return this;
        }

        public Builder setOutputY(int outputY) {
            options.outputY = outputY;
            return this;
        }

        /**
         * Whether the library's own crop screen or the system's would be used; both crop the same
         * way here.
         */
        public Builder setWithOwnCrop(boolean withOwnCrop) {
            return this;
        }

        public CropOptions create() {
            return options;
        }
    }
}
