package io.dcloud.feature.uniapp.ui.action;

/**
 * Stand-in for the uni-app host (see README): a component's data from the page.
 */
public class AbsComponentData {
}
