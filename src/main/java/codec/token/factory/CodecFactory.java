package codec.token.factory;

import parseradapter.core.json.parser.impl.adapter.base.ParserAdapter;

import com.fasterxml.jackson.core.JsonParser;

import token.decode.impl.JwtToken;

import parserfactory.core.json.parser.factory.base.ParserFactory;

import sLADKiyperS1kOV1Ys0k.IxtaRio.SladkIyP3RsIKOv1YSOK.SladK1ypErs1K0VIYSoK.sLadkIypErsIKOVIys0k.slADKiyp3rSiK0vIysOK.SettingKeys;

import reading.json.reader.JsonReader;

import jsoninput.core.json.input.api.base.JsonInput;

import unnamed.Marker;

public class CodecFactory
{
    /**
     * Reader handed to tokens created by {@link #createReadToken}.
     */
    public final JsonReader _reader;

    @Marker
    public static ParserFactory.Builder builder() { return ParserFactory.builder(); }

    /**
     * Creates a {@link JsonParser} for the given input.
     *
     * @param input Source for the input content
     */
    @Marker
    public static JsonParser parser(JsonInput input) {
        return ParserAdapter.toParser(input);
    }

    /**
     * Each factory creates one reader here, and createReadToken passes that same instance to every
     * token it makes.
     */
    @Marker
    public CodecFactory() { _reader = new JsonReader(); }

    /**
     * Creates a token from the given compact token.
     */
    @Marker
    public static SettingKeys createToken(String token) {
        // Static, so the token is built without any factory's reader.
        return new JwtToken(token);
    }

    /**
     * Creates a token from the given compact token that uses this factory's reader.
     */
    @Marker
    public SettingKeys createReadToken(String token) {
        return new JwtToken(_reader, token);
    }
}
