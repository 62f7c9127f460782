/*
 * Holds a question, its answer and an open flag; extending LitePalSupport lets instances be saved
 * to and queried from the LitePal-managed SQLite database.
 */
package com.telvito.qyyz.entity;

import org.litepal.crud.LitePalSupport;

public class ProblemEntity extends LitePalSupport {
    private String answer;
    /**
     * Exposed through isOpen() and setOpen(), not getIsOpen.
     */
    private boolean isOpen;
    private String problem;

    public String getAnswer() {
        return this.answer;
    }

    public String getProblem() {
        return this.problem;
    }

    public boolean isOpen() {
        return this.isOpen;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setOpen(boolean isOpen) {
        this.isOpen = isOpen;
    }

    public void setProblem(String problem) {
        this.problem = problem;
    }
}
