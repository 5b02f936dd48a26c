/*
 * Stand-in for MagicIndicator's IMeasurablePagerTitleView, written for this app: a title that tells
 * where its content (the text) lies, for badges and indicators placed against it.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IMeasurablePagerTitleView extends IPagerTitleView {
    int getContentLeft();

    int getContentTop();

    int getContentRight();

    int getContentBottom();
}
