package com.lanlevio.video.downloader.vidmaster.downloaderapp.builderspackage;

import java.util.ArrayList;
import java.util.List;

public class GenFileBuilderpac extends FileBuilderpac {
    String url;
    private MyFilemod f;

    /**
     * Construct a generic file builder
     * @param url to create new File from
     */
    public GenFileBuilderpac(String url){
        this.url = url;
        this.f = new MyFilemod();
    }

    /**
     * Retrieve current file that is being built
     * @return current file
     */
    @Override
    public MyFilemod getFile() {
        return this.f;
    }

    /**
     * Process and map given file URL to file object
     */
    @Override
    public void process() {
        this.setFileName();
        this.setFileUrl();
    }

    /**
     * Set name of the file built
     */
    public void setFileName(){
        List<String> elements = new ArrayList<String>();
        for (String e : this.url.split("\\?")[0].split("/")) {
            elements.add(e);
        }

        // The last path segment, without any query string, so "a.mp4?x=1" is named "a.mp4".
        String name = elements.get(elements.size() - 1);
        boolean hasKnownExtension = name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png") || name.endsWith(".gif") ||
                name.endsWith(".ai") || name.endsWith(".eps") || name.endsWith(".pdf") || name.endsWith(".xps") || name.endsWith(".doc") ||
                name.endsWith(".docx") || name.endsWith(".xls") || name.endsWith(".txt") || name.endsWith(".cdr") || name.endsWith(".xml")
                || name.endsWith(".htm") || name.endsWith(".html") || name.endsWith(".rtf")
                || name.endsWith(".ppt") || name.endsWith(".pptx") || name.endsWith(".tif") || name.endsWith(".bmp")
                || name.endsWith(".xls") || name.endsWith(".xlsx") || name.endsWith(".xlsm") || name.endsWith(".xlsb")
                || name.endsWith(".csv") || name.endsWith(".java") || name.endsWith(".3gp") || name.endsWith(".aac")
                || name.endsWith(".amr") || name.endsWith(".mp3") || name.endsWith(".wav") || name.endsWith(".wma")
                || name.endsWith(".webm") || name.endsWith(".m4p") || name.endsWith(".aa") || name.endsWith(".mkv") ||
                name.endsWith(".mp4") || name.endsWith(".flv") || name.endsWith(".3g2") || name.endsWith(".3gpp") ||
                name.endsWith(".asf") || name.endsWith(".dat") || name.endsWith(".divx") || name.endsWith(".dv") ||
                name.endsWith(".f4v") || name.endsWith(".m4v") || name.endsWith(".mod") || name.endsWith(".mov") ||
                name.endsWith(".mpe") || name.endsWith(".mpeg") || name.endsWith(".mpeg4") || name.endsWith(".vob")
                ;
        // Names with a listed extension are kept; any other name gets ".mp4" appended, e.g. "clip"
        // becomes "clip.mp4".
        if (hasKnownExtension) {
            this.f.setName(name);
        } else {
            this.f.setName(name + ".mp4");
        }
    }

    /**
     * Set url of the file built
     */
    public void setFileUrl(){
        this.f.setUrl(this.url);
    }


}
