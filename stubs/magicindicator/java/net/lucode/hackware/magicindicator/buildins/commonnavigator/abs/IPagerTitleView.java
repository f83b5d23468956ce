// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which no registry serves.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/** One tab title; told when its page becomes or stops being the selected one. */
public interface IPagerTitleView {
    /**
     * Lacks the library's onLeave and onEnter scroll-progress callbacks.
     */
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);
}
