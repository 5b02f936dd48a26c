/*
 * Stand-in for Fragmentation's Fragmentation, written for this app: the settings builder that MyApp
 * installs at start. With stack view mode NONE and debug off there is nothing for it to set up.
 */
package me.yokeyword.fragmentation;

public class Fragmentation {
    /** No floating view of the fragment stack. */
    public static final int NONE = 0;

    public static FragmentationBuilder builder() {
        return new FragmentationBuilder();
    }

    public static class FragmentationBuilder {

        public FragmentationBuilder stackViewMode(int mode) {
            return this;
        }

        public FragmentationBuilder debug(boolean debug) {
            return this;
        }

        public Fragmentation install() {
            return new Fragmentation();
        }
    }
}
