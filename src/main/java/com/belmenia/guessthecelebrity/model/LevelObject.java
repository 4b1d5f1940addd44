/*
 * Holds one guessing level: its answer word, its open and resolved flags, the match it belongs to
 * and its position in that match. The six-argument constructor also builds the letter pool the
 * player picks from: every character of the answer in upper case, padded with random alphabet
 * letters, then shuffled. Only that constructor sets nameImage, letterAnswer and revertIndex. With
 * the other constructors these stay null until their setters are called, and getLengthResult needs
 * nameImage to be set.
 */
package com.belmenia.guessthecelebrity.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class LevelObject {
	/**
	 * Source of the random padding letters. getArrayLetterAnswer draws from whatever array is here
	 * at construction time.
	 */
	private char[] alphabet =  {'a', 'b', 'c', 'd', 'e', 'f','g', 'h', 'i', 'j','k',
			'l', 'm', 'n', 'o', 'p', 'q', 'r', 's', 't', 'u', 'v', 'w', 'x', 'y', 'z'} ; 
	private int idLevel;
	private boolean isOpen;
	private boolean isResolved;
	private String nameImage;
	private List<String> letterAnswer;
	private int idMatch;
	
	private int index;
	private boolean isUserRemoveLetter;
	private boolean isUserRevertLetter;
	private List<Integer> revertIndex;
	/**
	 * Level 0, closed; every other field keeps its Java default.
	 */
	public LevelObject(){
		this.idLevel = 0;
		this.isOpen = false;
	}
	public LevelObject(int idLevel){
		this.idLevel = idLevel;
		this.isOpen = true;
	}


	public LevelObject(int idLevel, String nameImage, boolean isOpen, boolean isResolved,int idMatch,int index){
		this.idLevel = idLevel;
		this.isOpen = isOpen;
		this.isResolved = isResolved;
		this.nameImage = nameImage;
		// Must come after nameImage is assigned, because the pool is built from the answer.
		this.letterAnswer = getArrayLetterAnswer();	
		this.idMatch = idMatch;	
		this.revertIndex = new ArrayList<Integer>();
		this.index = index;
	}
	public LevelObject(int idLevel, boolean isOpen){
		this.idLevel = idLevel;
		this.isOpen = isOpen;
	}
	
	
	public int getIdMatch() {
		return idMatch;
	}

	public void setIdMatch(int idMatch) {
		this.idMatch = idMatch;
	}

	public int getIdLevel() {
		return idLevel;
	}
	public void setIdLevel(int idLevel) {
		this.idLevel = idLevel;
	}
	/**
	 * Returns the same array the pool is drawn from, so writing into it changes the padding
	 * letters for later pools.
	 */
	public char[] getAlphabet() {
		return alphabet;
	}
	public void setAlphabet(char[] alphabet) {
		this.alphabet = alphabet;
	}
	public List<Integer> getRevertIndex() {
		return revertIndex;
	}
	public void setRevertIndex(List<Integer> revertIndex) {
		this.revertIndex = revertIndex;
	}
	public void setOpen(boolean isOpen) {
		this.isOpen = isOpen;
	}
	public int getIndex() {
		return index;
	}
	public void setIndex(int index) {
		this.index = index;
	}
	public String getNameImage() {
		return nameImage;
	}
	public void setNameImage(String nameImage) {
		this.nameImage = nameImage;
	}
	public boolean isOpen() {
		return isOpen;
	}
	public void setIsOpen(boolean isOpen) {
		this.isOpen = isOpen;
	}
	public boolean isResolved() {
		return isResolved;
	}
	public void setResolved(boolean isResolved) {
		this.isResolved = isResolved;
	}
	public int getLengthResult(){
		return nameImage.length();
	}
	public List<String> getLetterAnswer() {
		return letterAnswer;
	}
	public void setLetterAnswer(List<String> letterAnswer) {
		this.letterAnswer = letterAnswer;
	}
	private List<String> getArrayLetterAnswer(){
		List<String> arrAnswer = new ArrayList<String>();
		for(int index = 0; index < nameImage.length();index++){
			// Every answer character is kept, including any space or digit, so the pool always
			// contains the full answer.
			arrAnswer.add(String.valueOf(nameImage.charAt(index)).toUpperCase());
		}
	
		// Short answers are padded to exactly 12 tiles: a 4-letter answer gets 8 random letters.
		if(getLengthResult() < 12){
			
			int extraLetters = 12 - getLengthResult(); 
			Random rand = new Random();
			for (int index = 0; index < extraLetters; index++) {
				// Random letters may repeat each other or answer letters.
				int randomNum = rand.nextInt(alphabet.length);
				arrAnswer.add(String.valueOf(alphabet[randomNum]).toUpperCase());
			}
		}else{
			// For 12 or more characters this adds 2 letters to an even length and 1 to an odd one.
			// Length 12 gives (6+1)*2-12 = 2 and length 13 gives (6+1)*2-13 = 1, so the pool is 14
			// either way: always even and larger than the answer.
			int extraLetters = (getLengthResult()/2+1) * 2 - getLengthResult(); 
			Random rand = new Random();
			for (int index = 0; index < extraLetters; index++) {
				int randomNum = rand.nextInt(alphabet.length);
				arrAnswer.add(String.valueOf(alphabet[randomNum]).toUpperCase());
			}
		}
		// Shuffling keeps the answer letters from appearing in order at the front of the pool.
		Collections.shuffle(arrAnswer);
		return arrAnswer;
	}
	public boolean isUserRemoveLetter() {
		return isUserRemoveLetter;
	}
	public void setUserRemoveLetter(boolean isUserRemoveLetter) {
		this.isUserRemoveLetter = isUserRemoveLetter;
	}
	public boolean isUserRevertLetter() {
		return isUserRevertLetter;
	}
	public void setUserRevertLetter(boolean isUserRevertLetter) {
		this.isUserRevertLetter = isUserRevertLetter;
	}
	
}
