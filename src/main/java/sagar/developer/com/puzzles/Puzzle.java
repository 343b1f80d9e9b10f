/*
 * Holds one puzzle row: its id, name, question, answer, and liked and visited flags. The full
 * constructor cleans the three text fields once, so the getters return text ready to display.
 */
package sagar.developer.com.puzzles;

public class Puzzle {
    private int id;
    private String name;
    private String answer;
    private String question;
    private int visited;
    private int liked;

    /**
     * Leaves every field at its default and formats nothing.
     */
    Puzzle() {

    }

    Puzzle(int id, String name, String question, String answer, int liked, int visited) {

        this.id = id;
        this.name = name;
        this.question = question;
        this.answer = answer;
        this.liked = liked;
        this.visited = visited;
        formatFields();
    }

    /**
     * Each '|' becomes an apostrophe, and each literal backslash-n pair becomes the platform line
     * separator, so "it|s\nok" turns into "it's" and "ok" on two lines.
     */
    private String formatText(String s) {
        return (s.replace('|', '\'').replace("\\n", System.getProperty("line.separator")));
    }

    private void formatFields() {
        this.name = formatText(this.name);
        this.question = formatText(this.question);
        this.answer = formatText(this.answer);
    }

    public int getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }

    public int getVisited() {
        return this.visited;
    }

    public int getLiked() {
        return this.liked;
    }
}
