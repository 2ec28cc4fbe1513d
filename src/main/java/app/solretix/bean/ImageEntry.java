package app.solretix.bean;

/**
 * One image of a folder, by its path on the device.
 */
public class ImageEntry {

    private String sdcardPath;

    public String getSdcardPath() {
        return sdcardPath;
    }

    public void setSdcardPath(String sdcardPath) {
        this.sdcardPath = sdcardPath;
    }
}
