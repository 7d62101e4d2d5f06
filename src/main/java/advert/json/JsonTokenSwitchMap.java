package advert.json;

import com.squareup.moshi.JsonReader;

public abstract class JsonTokenSwitchMap {
    // Maps token ordinals to the branches used when reading untyped values.
    public static final int[] switchMap = new int[JsonReader.Token.values().length];

    static {
        // The adapter reads branch 1 as a number, 2 as a string, 3 as a boolean, 4 as an array;
        // all other tokens stay 0.
        JsonTokenSwitchMap.switchMap[6] = 1;
        JsonTokenSwitchMap.switchMap[5] = 2;
        JsonTokenSwitchMap.switchMap[7] = 3;
        JsonTokenSwitchMap.switchMap[0] = 4;
    }
}
