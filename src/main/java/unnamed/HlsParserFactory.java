/*
 * Supplies HLS playlist parsers: a bare one, or one built around a master playlist and an optional
 * earlier media playlist.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.source.hls.playlist.HlsMediaPlaylist;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistParser;

/**
 * Stateless, so each call returns a new parser.
 */
public final class HlsParserFactory implements PlaylistParserFactory {

    @Override
    public LoadableParsing.Parser<Playlist> createParser(MasterPlaylist masterPlaylist, @Nullable HlsMediaPlaylist playlist) {
        return new HlsPlaylistParser(masterPlaylist, playlist);
    }

    @Override
    public LoadableParsing.Parser<Playlist> createParser() {
        return new HlsPlaylistParser();
    }
}
