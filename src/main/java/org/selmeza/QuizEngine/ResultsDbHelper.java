/*
 * Keeps quiz results in a SQLite file that is copied from the app's assets into the app's
 * databases folder and opened directly by path. Each finished attempt is stored as one
 * ResultHistory row whose id lists are bracketed, such as "<1>,<2>", so that LIKE '%<id>%' matches
 * whole ids. ConciseResult holds, for each quiz, merged sets of plainly comma-joined ids last
 * answered correctly or not. Callers run ensureDatabaseCopied when the file may be missing, then
 * openDatabase, then the queries, then close. Every query uses myDataBase, which only openDatabase
 * sets. Counts, play times and per-question statistics are all derived from these stored strings.
 */
package org.selmeza.QuizEngine;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

@SuppressLint("SdCardPath")
public class ResultsDbHelper extends SQLiteOpenHelper {
	
	private static String DB_PATH_SUFFIX = "/databases/";
	private static String DB_NAME = "ResultsDb.sqlite";
	/**
	 * Connection opened by openDatabase; it stays null until then and is separate from any
	 * connection the parent helper opens itself.
	 */
	private SQLiteDatabase myDataBase; 
	private final Context myContext;
	/**
	 * Absolute folder that the file is copied to and opened from.
	 */
	private String db_path;
	
	public void openDatabase() {
		
		// Opens the copied file read-write by its full path rather than through the parent helper;
		// the file must already exist, so ensureDatabaseCopied has to have run on a fresh install.
		this.myDataBase = SQLiteDatabase.openDatabase(this.db_path + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
		myDataBase.setLocale(Locale.getDefault());
	
	}
	

	public ResultsDbHelper(Context context) {
		
		// Version 1 under the same file name; the parent uses these only when its own
		// getReadableDatabase is called.
		super(context, DB_NAME, null, 1);
		
		this.myContext = context;
		// Builds the absolute databases directory inside the app's data folder, dataDir +
		// "/databases/".
		this.db_path = this.myContext.getApplicationInfo().dataDir + DB_PATH_SUFFIX;
		
	}

	
	/**
	 * Does nothing, and neither does onUpgrade, so the tables must already be in the file that is
	 * opened.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {

	}

	
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}
	
    // Wraps every item in angle brackets and joins them with commas, e.g. "<1>,<2>"
    private static String encodeList(List list) {
        StringBuilder sb = new StringBuilder();
        for (int i=0; i<list.size(); i++) {
            Object o = list.get(i);
            // The brackets keep ids distinct in LIKE searches, so "<1>" is not found inside
            // "<11>"; an empty list gives an empty string.
            sb.append("<").append(String.valueOf(o)).append(">");
            if (i<list.size()-1) sb.append(",");
        }
        return sb.toString();
    }
    
	 public void ensureDatabaseCopied() throws IOException {
	  
	     boolean dbExists = databaseExists();
	    
	     if (!dbExists) {
	    	 
	         // When the file is missing, letting the parent helper create its database first gives
	         // the databases folder that the copy then writes into; the copied asset replaces that
	         // file.
	         this.getReadableDatabase();
	         
	         try {
	
	             this.copyDatabaseFromAssets();
	
	         } catch (IOException e) {
	
	        	 // A failed copy is logged and not rethrown, so the method returns normally even
	        	 // when no file was copied.
	        	 Log.e("SelmeZa", "Error copying Results DB...", e);
	
	         }
	     }
	
	 }
	
	 private void copyDatabaseFromAssets() throws IOException{
	
		 //Open your local db as the input stream
	 	 InputStream myInput = myContext.getAssets().open(DB_NAME);
	
		 // Path to the just created empty db
	     String outFileName = db_path + DB_NAME;
	     
	     //Open the empty db as the output stream
	     OutputStream myOutput = new FileOutputStream(outFileName);
	
	     //transfer bytes from the input file to the output file
	     byte[] buffer = new byte[1024];
	     int length;
	     // Copies in 1024-byte chunks until read returns -1 at the end of the asset.
	     while ((length = myInput.read(buffer))>0){
	         myOutput.write(buffer, 0, length);
	     }
	
	     //Close the streams
	     myOutput.flush();
	     myOutput.close();
	     myInput.close();
	
	 }
	 
	    private boolean databaseExists() {
	        
	        File dbFile = new File(db_path + DB_NAME);
	        
	        // Only checks that the file exists, not what it holds.
	        return dbFile.exists();
	    
	    }
	    
	    public void clearResults() {
	    	
	    	List commands = new ArrayList();
	    	commands.add("DELETE FROM ConciseResult");
	    	// Removing the sqlite_sequence entry makes the AUTOINCREMENT ids of the emptied table
	    	// start again at 1.
	    	commands.add("DELETE FROM sqlite_sequence WHERE name = 'ConciseResult'");
	    	commands.add("DELETE FROM ResultHistory");
	    	commands.add("DELETE FROM sqlite_sequence WHERE name = 'ResultHistory'");
	    	
	    	for (int i=0; i<commands.size(); i++) {
	    		
	    		String query = (String) commands.get(i);
	    		myDataBase.execSQL(query);
	    	
	    	}
	    	
	    }
	    
	 
	    @Override
	    public synchronized void close() {
	 
	    	    // Closes the connection opened by openDatabase first, then lets the parent close
	    	    // its own.
	    	    if(myDataBase != null && myDataBase.isOpen())
	    	        myDataBase.close();
	 
	    	    super.close();
	 
	    }
	    
	    public void saveResult(int quizId, List questions, List correct, List incorrect, List revealed, List skipped, List timeTaken, List answers, String date, String time) {
	    	
	    	// The category lists are bracketed for LIKE matching, while time taken and answers are
	    	// plain comma lists; getQuizStatistics pairs TimeTaken items with Questions items by
	    	// index, and TotalQuestionsInQuiz stores the number of questions.
	    	String question_string = encodeList(questions);
	    	String correct_string = encodeList(correct);
	    	String incorrect_string = encodeList(incorrect);
	    	String revealed_string = encodeList(revealed);
	    	String skipped_string = encodeList(skipped);
	    	String timeTaken_string = TextUtils.join(",", timeTaken);
	    	String answers_string = TextUtils.join(",", answers);
	    	
	    	// Only quizId is formatted into the SQL text, and Locale.US keeps it in ASCII digits;
	    	// every other value is bound to a ? placeholder in order.
	    	String query = String.format(Locale.US, "INSERT INTO ResultHistory (QuizId, Date, Time, Questions, Correct, Incorrect, Revealed, Skipped, TimeTaken, Answers, TotalQuestionsInQuiz) VALUES (%d, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", quizId);
	    	myDataBase.execSQL(query, new Object[] {String.valueOf(date), String.valueOf(time), question_string, correct_string, incorrect_string, revealed_string, skipped_string, timeTaken_string, answers_string, String.valueOf(questions.size())});
	    	
	    	// The quiz's ConciseResult row is then updated with this attempt, or created if there
	    	// is none.
	    	String query_2 = "SELECT * FROM ConciseResult WHERE QuizId = " + quizId;
	    	Cursor cursor = myDataBase.rawQuery(query_2, null);
	    	cursor.moveToFirst();
	    	
	    	if (cursor.getCount() > 0) {
	    		
	    		// Column 1 of SELECT * is read as the stored correct ids and column 2 as the
	    		// incorrect ids.
	    		String correct_db_string = cursor.getString(1);
	    		// ConciseResult ids are plain comma-joined numbers without brackets, so contains
	    		// compares against question_id.toString(). An empty column gives an empty list.
	    		List correct_db_list = correct_db_string.isEmpty() ? new ArrayList<String>() : new ArrayList<String>(Arrays.asList(correct_db_string.split(",")));
	    		String incorrect_db_string = cursor.getString(2);
	    		List incorrect_db_list = incorrect_db_string.isEmpty() ? new ArrayList<String>() : new ArrayList<String>(Arrays.asList(incorrect_db_string.split(",")));
	    		
	    		// The four lists must hold Integer ids, since each item is cast. A correct answer
	    		// moves its id into the correct set, and the other three loops move ids into the
	    		// incorrect set, so the latest attempt decides which set a question is in.
	    		for (int i=0; i<correct.size(); i++) {
	    			
	    			Integer question_id = (Integer) correct.get(i);
	    			
	    			if (!correct_db_list.contains(question_id.toString())) {
	    				
	    				correct_db_list.add(question_id.toString());
	    				
	    			}
	    			
	    			if (incorrect_db_list.contains(question_id.toString())) {
	    				
	    				incorrect_db_list.remove(question_id.toString());
	    				
	    			}
	    			
	    		}
	    		
	    		for (int i=0; i<incorrect.size(); i++) {
	    			
	    			Integer question_id = (Integer) incorrect.get(i);
	    			
	    			if (correct_db_list.contains(question_id.toString())) {
	    				
	    				correct_db_list.remove(question_id.toString());
	    				
	    			}
	    			
	    			if (!incorrect_db_list.contains(question_id.toString())) {
	    				
	    				incorrect_db_list.add(question_id.toString());
	    				
	    			}
	    			
	    		}
	    		
	    		// Revealed and skipped answers are treated the same as incorrect ones.
	    		for (int i=0; i<revealed.size(); i++) {
	    			
	    			Integer question_id = (Integer) revealed.get(i);
	    			
	    			if (correct_db_list.contains(question_id.toString())) {
	    				
	    				correct_db_list.remove(question_id.toString());
	    				
	    			}
	    			
	    			if (!incorrect_db_list.contains(question_id.toString())) {
	    				
	    				incorrect_db_list.add(question_id.toString());
	    				
	    			}
	    			
	    		}
	    		
	    		for (int i=0; i<skipped.size(); i++) {
	    			
	    			Integer question_id = (Integer) skipped.get(i);
	    			
	    			if (correct_db_list.contains(question_id.toString())) {
	    				
	    				correct_db_list.remove(question_id.toString());
	    				
	    			}
	    			
	    			if (!incorrect_db_list.contains(question_id.toString())) {
	    				
	    				incorrect_db_list.add(question_id.toString());
	    				
	    			}
	    			
	    		}
	    		
	            // Example: stored correct "1,2" and incorrect "3", then an attempt with 3 correct
	            // and 2 skipped. 3 is added to correct and removed from incorrect, and 2 is
	            // removed from correct and added to incorrect, giving "1,3" and "2".
	            String query_3 = String.format(Locale.US, "UPDATE ConciseResult SET CorrectIds = '%s', IncorrectIds = '%s' WHERE QuizId = %d", TextUtils.join(",", correct_db_list), TextUtils.join(",", incorrect_db_list), quizId);
	            myDataBase.execSQL(query_3);
	            
	    	} else {
	    		
	    		// With no stored row, the revealed and skipped ids are appended to the caller's
	    		// own incorrect list, after the history row has been written, and the combined
	    		// list becomes IncorrectIds.
	    		incorrect.addAll(revealed);
	    		incorrect.addAll(skipped);
	    		
	    		String incorrect_string_02 = TextUtils.join(",", incorrect);
	    		
	    		// Both columns hold plain ids such as "1,2", which later merges compare.
	    		String query_4 = String.format(Locale.US, "INSERT INTO ConciseResult (QuizId, CorrectIds, IncorrectIds) VALUES (%d, '%s', '%s')", quizId, TextUtils.join(",", correct), incorrect_string_02);
	    		myDataBase.execSQL(query_4);
	    		
	    	}
	    	
	    	cursor.close();
	    
	    }
	    
	    public void updateShareUrl(String shareUrl, String date, String time) {
	    	
	    	String query = "UPDATE ResultHistory SET ShareUrl = ? WHERE Date = ? AND Time = ?";
	    	// Every history row with this exact date and time gets the URL.
	    	myDataBase.execSQL(query, new Object[] {String.valueOf(shareUrl), String.valueOf(date), String.valueOf(time)});
	    	
	    }
	    
	    public List getResultAttempts(int quiz_id, int quizNumber) {
	    	
	    	List list = new ArrayList();
	    	
	    	// Attempts are grouped by distinct date; within each date the numbering starts at 1
	    	// and only the first row read is marked active.
	    	String date_query = String.format(Locale.US, "SELECT DISTINCT Date FROM ResultHistory WHERE QuizId = %d", quiz_id);
	    	Cursor date_cursor = myDataBase.rawQuery(date_query, null);
	    	date_cursor.moveToFirst();
	    	
	    	while (!date_cursor.isAfterLast()) {
	    		
	    		int attempt = 1;
	    		Boolean active = true;
	    		String date = date_cursor.getString(0);
	    		
	    		String query = String.format(Locale.US, "SELECT Id, Correct, TimeTaken, TotalQuestionsInQuiz FROM ResultHistory WHERE QuizId = %d AND Date = ?", quiz_id);
	    		Cursor cursor = myDataBase.rawQuery(query, new String[] {String.valueOf(date)});
	        	cursor.moveToFirst();
	        	
	    		while (!cursor.isAfterLast()) {
	    			
	        		ScoreRecord rec = new ScoreRecord();
	        		
	        		rec.active = active;
	    			rec.date = date;
	        		rec.attemptNumber = attempt;
	        		rec.quizNumber = quizNumber;
	        		rec.resultId = cursor.getInt(0);
	        		
	        		String correct = cursor.getString(1);
	        		if (correct.length() > 0) {
	        			
	        			// Counts the comma-separated entries; an empty string counts as 0 rather
	        			// than the 1 that split would give.
	        			rec.correctCount = correct.split(",").length;
	        			
	        		} else {
	        			
	        			rec.correctCount = 0;
	        			
	        		}
	        		
	        		// Every TimeTaken entry must parse as a number. For example "30.5,45,50" sums
	        		// to 125.5 seconds, giving 2 minutes and 5 seconds because both casts drop the
	        		// fraction.
	        		List timeTaken = Arrays.asList(cursor.getString(2).split(","));
	        		Double total_seconds = 0.000;
	        		
	        		for (Object s : timeTaken) {
	        			
	        			total_seconds += Double.valueOf(s.toString());	
	        		
	        		}
	        		
	        		rec.minutes = (int) (total_seconds / 60);
	        		rec.seconds = (int) (total_seconds % 60);
	        		rec.totalQuestions = cursor.getInt(3);
	        		
	        		list.add(rec);	
	        		
	        		attempt ++;
	        		active = false;
	        		cursor.moveToNext();
	        		
	        	}
	    		cursor.close();
	    		date_cursor.moveToNext();
	        	
	    	}
	    	date_cursor.close();
	    	
   	    	return list;
	    	
	    }
	    
	    public ResultRecord getResultById(int id) {
	    	
	    	ResultRecord rec = new ResultRecord();
	    	
	    	String query = String.format(Locale.US, "SELECT * FROM ResultHistory WHERE Id = %d", id);
	    	Cursor cursor = myDataBase.rawQuery(query, null);
    		cursor.moveToFirst();
    		
    		// Reads every column of SELECT * by position, so the field order follows the table's
    		// column order; with no matching row, the record is returned with its fields unset.
    		while (!cursor.isAfterLast()) {
	    		
	    		rec.id = cursor.getInt(0);
	    		rec.quizId = cursor.getInt(1);
	    		rec.date = cursor.getString(2);
	    		rec.time = cursor.getString(3);
	    		rec.questionIds = cursor.getString(4);
	    		rec.correctIds = cursor.getString(5);
	    		rec.incorrectIds = cursor.getString(6);
	    		rec.revealedIds = cursor.getString(7);
	    		rec.skippedIds = cursor.getString(8);
	    		rec.timesTaken = cursor.getString(9);
	    		rec.selectedIndexes = cursor.getString(10);
	    		rec.totalQuestions = cursor.getString(11);
	    		rec.sharedUrl = cursor.getString(12);
	    		
	    		cursor.moveToNext();
    
    		}
    		cursor.close();
    		
	    	return rec;
	    	
	    }
	    
	    public List getQuizResultCounts(int quiz_id) {
    		
	    	// Returns four arrays in the order correct, incorrect, revealed and skipped, each with
	    	// one entry per history row of the quiz after a leading 0.
	    	String query = String.format(Locale.US, "SELECT Correct, Incorrect, Revealed, Skipped FROM ResultHistory WHERE QuizId = %d", quiz_id);
	    	Cursor cursor = myDataBase.rawQuery(query, null);
	    	cursor.moveToFirst();
	    	
	    	// Index 0 of every set stays 0; each result row fills the next index
	    	int totalCount = cursor.getCount() + 1;
    		
    		double correctSet[] = new double[totalCount];
    		correctSet[0] = 0;
	    	
    		double incorrectSet[] = new double[totalCount];
    		incorrectSet[0] = 0;
	    	
    		double revealedSet[] = new double[totalCount];
    		revealedSet[0] = 0;
	    	
    		double skippedSet[] = new double[totalCount];
    		skippedSet[0] = 0;
	    	
	    	while (!cursor.isAfterLast()) {
	    		
	    		int correctCount, incorrectCount, revealedCount, skippedCount;
	    		
	    		String correctString = cursor.getString(0);
	    		if (correctString.length() > 0) {
		    		
	    			correctCount = correctString.split(",").length;
	    		
	    		} else {
	    			
	    			correctCount = 0;
	    		
	    		}
	    		
	    		String incorrectString = cursor.getString(1);
	    		if (incorrectString.length() > 0) {
		    		
	    			incorrectCount = incorrectString.split(",").length;
	    		
	    		} else {
	    			
	    			incorrectCount = 0;
	    		
	    		}
	    		
	    		String revealedString = cursor.getString(2);
	    		if (revealedString.length() > 0) {
		    		
	    			revealedCount = revealedString.split(",").length;
	    		
	    		} else {
	    			
	    			revealedCount = 0;
	    		
	    		}
	    		
	    		String skippedString = cursor.getString(3);
	    		if (skippedString.length() > 0) {
		    		
	    			skippedCount = skippedString.split(",").length;
	    		
	    		} else {
	    			
	    			skippedCount = 0;
	    		
	    		}
	    		
	    		// Row n of the cursor fills index n + 1; for example, rows with Correct "<1>,<2>"
	    		// and "" make the correct array [0, 2, 0].
	    		int index = cursor.getPosition() + 1;
	    		correctSet[index] = correctCount;
	    		incorrectSet[index] = incorrectCount;
	    		revealedSet[index] = revealedCount;
	    		skippedSet[index] = skippedCount;
	    		
	    		cursor.moveToNext();
	    	
	    	}
	    	cursor.close();
	    	List data = new ArrayList();
	    	data.add(correctSet);
	    	data.add(incorrectSet);
	    	data.add(revealedSet);
	    	data.add(skippedSet);
	    	
	    	return data;
	    	
	    }
	    
	    public ScoreData getQuizStatistics(int question_id) {
	    	
	    	ScoreData data = new ScoreData();
	    	
    		// The question id is matched in bracketed lists, so each count is the
    		// number of results where that question appeared in that category.
    		String query_1 = String.format(Locale.US, "SELECT Correct FROM ResultHistory WHERE Correct LIKE '%%<%d>%%'", question_id);
    		Cursor cursor_1 = myDataBase.rawQuery(query_1, null);
    		// getCount is the number of matching rows, so each count is a number of results, not
    		// of answers.
    		data.correct = cursor_1.getCount();
    		cursor_1.close();
    		
    		String query_2 = String.format(Locale.US, "SELECT Incorrect FROM ResultHistory WHERE Incorrect LIKE '%%<%d>%%'", question_id);
    		Cursor cursor_2 = myDataBase.rawQuery(query_2, null);
    		data.incorrect = cursor_2.getCount();
    		cursor_2.close();
    		
    		String query_3 = String.format(Locale.US, "SELECT Revealed FROM ResultHistory WHERE Revealed LIKE '%%<%d>%%'", question_id);
    		Cursor cursor_3 = myDataBase.rawQuery(query_3, null);
    		data.revealed = cursor_3.getCount();
    		cursor_3.close();
    		
    		String query_4 = String.format(Locale.US, "SELECT Skipped FROM ResultHistory WHERE Skipped LIKE '%%<%d>%%'", question_id);
    		Cursor cursor_4 = myDataBase.rawQuery(query_4, null);
    		data.skipped = cursor_4.getCount();
    		cursor_4.close();
    		
    		String query_5 = String.format(Locale.US, "SELECT Questions, TimeTaken FROM ResultHistory WHERE Questions LIKE '%%<%d>%%'", question_id);
    		Cursor cursor_5 = myDataBase.rawQuery(query_5, null);
    		cursor_5.moveToFirst();
    		
    		Double total_time = 0.0;
    		
    		while (!cursor_5.isAfterLast()) {
    			
    			String questions = cursor_5.getString(0);
    			List question_list = new ArrayList<>(Arrays.asList(questions.split(",")));
    			
    			String time = cursor_5.getString(1);
    			List times_list = new ArrayList<>(Arrays.asList(time.split(",")));
    			
    			// Questions and TimeTaken are paired by index, so the two lists must line up. For
    			// example, Questions "<4>,<7>" and TimeTaken "12.0,8.5" with id 7 give index 1 and
    			// add 8.5 seconds.
    			int index = question_list.indexOf(String.format(Locale.US, "<%d>", question_id));
    			total_time += Double.valueOf((String) times_list.get(index));
    			
    			cursor_5.moveToNext();
    			
    		}
    		// With no matching rows the average time is 0.
    		Double avg_time = cursor_5.getCount() == 0 ? 0.0 : total_time / cursor_5.getCount();
    		cursor_5.close();
    		
    		data.averageTime = avg_time;
    	
	    	return data;
	    	
	    }
	    
	    public ArrayList getCorrectIds(int quiz_id) {
	    	
	    	ArrayList array_correct = new ArrayList();
	    	
	    	// Reads the merged correct set that saveResult keeps for the quiz, not the ids of a
	    	// single attempt.
	    	String query = "SELECT CorrectIds FROM ConciseResult WHERE QuizId=" + quiz_id;
	    	Cursor cursor = myDataBase.rawQuery(query,null);
	    	cursor.moveToFirst();
	    	
	    	if (cursor.getCount() > 0) {
	    		
		    	String correct = cursor.getString(0);
		    	
		    	// No row and an empty column both give an empty list. Otherwise the values are id
		    	// strings such as "3".
		    	if (correct.equals("")) {
		    		
		    		array_correct.clear();
		    		
		    	} else {
		    		
		    		array_correct = new ArrayList<String>(Arrays.asList(correct.split(",")));
		    		
		    	}
	    	
	    	} else {
	    		
	    		array_correct.clear();
	    		
	    	}
	    	
	    	cursor.close();
	    	
	    	return array_correct;
	    	
	    }
}
