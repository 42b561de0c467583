package app.reward;

/**
 * The reward a rewarded video ad grants.
 */
public interface RewardItem {
}
