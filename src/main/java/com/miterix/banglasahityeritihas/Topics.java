package com.miterix.banglasahityeritihas;

/**
 * One row of a list screen: the name it shows, which is also what the screen dispatches on.
 */
public class Topics {
    /**
     * This stays null until setTopicName runs, and list screens compare it against string
     * resources to choose what a tap opens.
     */
    private String topicName;

    public String getTopicName() {
        return topicName;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }
}
