package unnamed;

import android.net.Uri;

import java.util.List;

/**
 * Stand-in for Media3's HlsMultivariantPlaylist, as the media library's parser hands it over:
 * the content steering tag (null without one), the variants, and the video, audio and subtitle
 * renditions.
 */
public final class MultivariantPlaylist {
    public final Object contentSteering;
    public final List<Variant> variants;
    public final List<Rendition> videos;
    public final List<Rendition> audios;
    public final List<Rendition> subtitles;

    public MultivariantPlaylist(Object contentSteering, List<Variant> variants, List<Rendition> videos, List<Rendition> audios,
                                List<Rendition> subtitles) {
        this.contentSteering = contentSteering;
        this.variants = variants;
        this.videos = videos;
        this.audios = audios;
        this.subtitles = subtitles;
    }

    /** A variant stream: its playlist URL and format, its pathway (null: none) and the rendition groups it names. */
    public static final class Variant {
        public final Uri url;
        public final Object format;
        public final String stableId;
        public final String pathwayId;
        public final String videoGroupId;
        public final String audioGroupId;
        public final String subtitleGroupId;

        public Variant(Uri url, Object format, String stableId, String pathwayId, String videoGroupId, String audioGroupId,
                       String subtitleGroupId) {
            this.url = url;
            this.format = format;
            this.stableId = stableId;
            this.pathwayId = pathwayId;
            this.videoGroupId = videoGroupId;
            this.audioGroupId = audioGroupId;
            this.subtitleGroupId = subtitleGroupId;
        }
    }
}
