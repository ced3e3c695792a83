/*
 * Adds one reward flag to SessionState, false until setRewardVerified(true) is called.
 */
package unnamed;

/**
 * 一个广告源加载器的统计数据, 另记激励是否已发放
 */
public class AdInfo3 extends SessionState {

    private boolean rewardVerified;

    public boolean isRewardVerified() {
        return rewardVerified;
    }

    public void setRewardVerified(boolean rewardVerified) {
        this.rewardVerified = rewardVerified;
    }
}
