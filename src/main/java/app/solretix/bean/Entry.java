package app.solretix.bean;

/**
 * One image folder: its name and the path of the image shown as its thumbnail (null when the
 * folder has none).
 */
public class Entry {

    private String folderName;
    private String imagePath;

    public String getFolderName() {
        return folderName;
    }

    public void setFolderName(String folderName) {
        this.folderName = folderName;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }
}
