// Stand-in for the FRO side's dictionary factory.
package se.elnolia.cello.maofro.proxy;

import java.util.ResourceBundle;

public final class TagNameDictionaries {
    private TagNameDictionaries() {
    }

    public static TagNameDictionary create(ResourceBundle bundle) {
        return new TagNameDictionary(bundle);
    }

    public static TagNameDictionary get(ResourceBundle bundle) {
        return new TagNameDictionary(bundle);
    }
}
