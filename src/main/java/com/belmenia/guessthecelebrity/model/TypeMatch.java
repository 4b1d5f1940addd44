/*
 * Holds one match category: its title, completion percentage, open flag, database id and display
 * index. Each of the three constructors sets a different subset of these, and fields it skips keep
 * Java defaults (0, false).
 */
package com.belmenia.guessthecelebrity.model;

public class TypeMatch {
	private int idMatch;
	private String title;
	private int percentComplete;
	private boolean isOpen;
	private int index;
	/**
	 * Title only: starts closed at 0 percent, with id and index 0.
	 */
	public TypeMatch(String title){
		this.title = title;
		this.percentComplete = 0;
		this.isOpen = false;
	}
	
	public TypeMatch(String title, int percentComplete, boolean isOpen, int index){
		this.title = title;
		this.percentComplete = percentComplete;
		this.isOpen = isOpen;
		this.index = index;
	}
	/**
	 * The form getAllMatch uses when reading stored rows. Here index is not set and stays 0.
	 */
	public TypeMatch(int idMatch,String title, int percentComplete, boolean isOpen){
		this.idMatch = idMatch;
		this.title = title;
		this.percentComplete = percentComplete;
		this.isOpen = isOpen;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public int getPercentComplete() {
		return percentComplete;
	}
	public void setPercentComplete(int percentComplete) {
		this.percentComplete = percentComplete;
	}
	public boolean isOpen() {
		return isOpen;
	}
	public void setOpen(boolean isOpen) {
		this.isOpen = isOpen;
	}
	public int getIdMatch() {
		return idMatch;
	}
	public void setIdMatch(int idMatch) {
		this.idMatch = idMatch;
	}
	public int getIndex() {
		return index;
	}
	public void setIndex(int index) {
		this.index = index;
	}
	
	
}
