/*
 * Copies a prebuilt SQLite file from the app assets into the app's databases folder and reads
 * categories, quizzes and questions from it. Callers first run prepareDatabase, which copies the
 * file when it is missing or its MD5 differs from the asset. They then run openDatabase, which
 * opens the file read-write and loads six key strings from SharedState.selectedAnswers; the
 * loaders rely on both steps. loadCategories builds Lesson objects holding question ids, and
 * loadQuestions turns such ids into shuffled Question objects, passing each text column through
 * remapChars with the key string for that kind of field. The key strings are static, so every
 * instance shares the last ones loaded.
 */
package org.selmeza.QuizEngine;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class QuizDatabase extends SQLiteOpenHelper 
{	
	private static String LOG_TAG = "SelmeZa";
	
	/**
	 * Filled by openDatabase: keyMapA supplies output characters, and the other five are the
	 * strings remapChars searches for each kind of column.
	 */
	private static String keyMapA; 
	private static String keyMapQuestion;
	private static String keyMapAnswer;
	private static String keyMapExplanation;
	private static String keyMapOther;
	private static String keyMapIndex;
	private static String databasesDir = "/databases/";
	private static String databaseFileName = "QuizDb.sqlite";
    /**
     * Set in the constructor to the app data folder plus /databases/; prepareDatabase,
     * copyDatabaseFromAssets and openDatabase all append the file name to it.
     */
    private String databasePath = "";
    
    private SQLiteDatabase database;  
    private final Context appContext;
        
    // Replaces each character by the one at the same position of keyMapA as in selectedMap.
    private String remapChars(String value, String selectedMap)
    {
    	String returnValue = value;
    	// An empty value or an empty map returns value unchanged.
    	if(value.length() > 0 &&
    	   selectedMap.length() > 0)
    	{
    		StringBuilder builder = new StringBuilder();
    		for(int i=0;i<value.length();i++)
    		{
    			String currentString = String.valueOf(value.charAt(i));
    			// indexOf takes the first match, so each character of value must occur in
    			// selectedMap. For example, with selectedMap xyz and keyMapA abc, the value zx
    			// becomes ca.
    			int index = selectedMap.indexOf(currentString);
    			builder.append(keyMapA.charAt(index));
    		}
    		
    		returnValue = builder.toString();
    	}
    	
    	return returnValue;
    }
    
    public QuizDatabase(Context context) 
    {                                               
		// onCreate and onUpgrade are empty, so this version number triggers no schema work; the
		// tables come from the copied file.
		super(context, databaseFileName, null, 1);  // 1 is the database version
		appContext = context;		
		// The file is written straight into the databases folder of the app's data folder.
		databasePath = appContext.getApplicationInfo().dataDir + databasesDir;
    }

  /**
   * Hashes the whole stream with MD5 and returns 32 lowercase hex digits, or null if reading
   * fails; the finally block closes the stream in every case.
   */
  private String computeMd5(InputStream is)
  {
    String value = null;
    MessageDigest digest = null;
    try 
    {
      digest = MessageDigest.getInstance("MD5");
    } 
    catch (NoSuchAlgorithmException e) 
    {
      Log.e(LOG_TAG, "Digest Algorithm not found : ", e);
    }

    byte[] b = new byte[8192];
    int count;
    try 
    {
      while ((count = is.read(b)) > 0) 
      {
        digest.update(b, 0, count);
      }

      b = digest.digest();
      // Sign 1 makes the digest a positive number. toString(16) drops leading zeros, so the format
      // pads back to 32 characters: a digest whose first byte is 0x0a yields 31 digits and gets a
      // leading 0.
      BigInteger bi = new BigInteger(1, b);
      value = bi.toString(16);
      value = String.format("%32s", value).replace(' ', '0');
    } 
    catch (IOException e) 
    {
      // a read failure leaves the checksum null
    }
    finally
    {
      try
      {
        is.close();
      } 
      catch (IOException e) 
      {
        Log.e(LOG_TAG, "Cannot close DB : ", e);
      }
    }

    return value;
  }

    private void copyDatabaseFromAssets() throws IOException
    {    
        // Overwrites any file at that path, copying in 1 KB chunks; try-with-resources closes both
        // streams even on failure.
        String outFileName = databasePath + databaseFileName;
        try (InputStream myInputStream = appContext.getAssets().open(databaseFileName);
             OutputStream myOutput = new FileOutputStream(outFileName))
        {
            byte[] buffer = new byte[1024];
            int length;
            while ((length = myInputStream.read(buffer)) > 0)
            {
            	myOutput.write(buffer, 0, length);
            }
            myOutput.flush();
        }
    }
	
    /**
     * For each CategoryList row, makes one Lesson per QuizList row of that category in Id order,
     * numbered from 1 within the category.
     */
    public ArrayList loadCategories() 
    {
    	ArrayList lessons = new ArrayList();
    	
    	String query = "SELECT * FROM CategoryList";
    	Cursor cursor = database.rawQuery(query, null);
		cursor.moveToFirst();
		
		while (!cursor.isAfterLast()) 
		{
			int	index = 1; 
			int categoryId = cursor.getInt(0);
			String groupTitle = cursor.getString(1);
			String groupSubTitle = cursor.getString(2);
			String lessonKey = cursor.getString(3);
			// Only the first quiz of each category gets unlocked true; the flag turns false right
			// after it.
			Boolean enabled = true;
			Boolean isFinal = false;
			String innerQuery = "SELECT * FROM QuizList WHERE CategoryId=" + categoryId + " ORDER BY Id";
		    Cursor cursorInner = database.rawQuery(innerQuery, null);
		        
			cursorInner.moveToFirst();

			while(!cursorInner.isAfterLast())
			{
				Lesson lesson = new Lesson();
				List<Integer> questionIds = new ArrayList<Integer>();
			    lesson.number = index;
			    lesson.key = cursorInner.getInt(0);
			    String type = cursorInner.getString(1);
			    if(type.equalsIgnoreCase("Final Exam Quiz"))
			    {
			    	type = appContext.getString(StringRes.FinalExamQuiz);
			    }
			    else if(type.equalsIgnoreCase("Chapter Exam"))
			    {
			    	type = appContext.getString(StringRes.ChapterExam);
			    }
				lesson.type = type;
				lesson.progress = cursorInner.getInt(2);
				lesson.title = groupTitle.equalsIgnoreCase("Final Exam") ? appContext.getString(StringRes.FinalExam) : groupTitle;
				lesson.subtitleText = groupSubTitle;
				lesson.lessonKey = lessonKey;
				lesson.unlocked = enabled;
				if(enabled)
				{
					enabled = false;
				}
				
				lesson.questionCount = cursorInner.getInt(3);
				lesson.detail = cursorInner.getString(4);
				String innermostQuery;
				String limitQuery = SharedState.fullVersionPurchased ? "" : " LIMIT 10";
				// Category 1 lessons take every question id in the table, with no limit. In other
				// categories, the last quiz takes all ids of its category and each other quiz
				// takes only its own quiz's ids, each cut to 10 unless the full version is
				// purchased. Example: category 2 with quizzes 5, 6 and 7 gives quiz 5 as number 1,
				// unlocked, with QuizId 5 questions, and quiz 7 as number 3, accessible, with up
				// to 10 of all category 2 questions.
				if(categoryId == 1)
				{
					innermostQuery = "SELECT Id FROM Questions";
				}
				else
				{
					if(cursorInner.isLast())
					{
						isFinal = true;
						innermostQuery = "SELECT Id FROM Questions WHERE CategoryId=" + categoryId + " ORDER BY Id" + limitQuery;
					}
					else
					{
						innermostQuery = "SELECT Id FROM Questions WHERE CategoryId=" + categoryId + " AND QuizId=" + lesson.key + " ORDER BY Id" + limitQuery;
					}
				}
				// True only for the last quiz of a category other than 1; in category 1, isFinal
				// stays false.
				lesson.accessible = isFinal;
				Cursor cursorInnermost = database.rawQuery(innermostQuery, null);
				cursorInnermost.moveToFirst();
				while(!cursorInnermost.isAfterLast())
				{
					questionIds.add(cursorInnermost.getInt(0));
					cursorInnermost.moveToNext();
				}	
				cursorInnermost.close();
				lesson.questions = questionIds; 
			    lessons.add(lesson);
			    ++index;
				cursorInner.moveToNext();
			}
			cursorInner.close();
			cursor.moveToNext();
    	}
		cursor.close();
    	return lessons;
    }
    
	/**
	 * If no row matches, the lesson keeps its default fields and progress stays whatever Lesson
	 * initialises it to.
	 */
	public Lesson loadQuiz(int quizId) 
	{    	
    	Lesson lesson = new Lesson();
		// Locale.US keeps the formatted id in ASCII digits whatever the device locale.
		String query = String.format(Locale.US, "SELECT * FROM QuizList WHERE Id = %d", quizId);
		Cursor cursor = database.rawQuery(query, null);
		cursor.moveToFirst();

		while (!cursor.isAfterLast()) 
		{
		    lesson.key = cursor.getInt(0);
            lesson.type = cursor.getString(1);
            lesson.progress = cursor.getInt(2);
            
			cursor.moveToNext();
		}
		cursor.close();
		
		// The QuizList column stored in progress is used here as the CategoryList Id; title stays
		// unset when no category matches.
		query = String.format(Locale.US, "SELECT CategoryName FROM CategoryList WHERE Id = %d", lesson.progress);
		cursor = database.rawQuery(query, null);
		cursor.moveToFirst();

		while (!cursor.isAfterLast()) 
		{
		    lesson.title = cursor.getString(0);
		    
			cursor.moveToNext();
		}
		cursor.close();
		return lesson;
	}
      
  // Copies the bundled database when it is missing or differs from the asset.
  public void prepareDatabase() throws IOException
  {
    File dbFile = new File(databasePath + databaseFileName);
    if (dbFile.exists())
    {
      // Both hashes come from full reads of the asset and of the installed file, repeated on every
      // call.
      String assetsFileMD5 = computeMd5(appContext.getAssets().open(databaseFileName));
      String dbFileMD5 = computeMd5(new FileInputStream(dbFile));
      if (!assetsFileMD5.equalsIgnoreCase(dbFileMD5))
      {
        try
        {

          copyDatabaseFromAssets();
        } 
        catch (IOException e)
        {
          // Copy failures are logged and then rethrown to the caller.
          Log.e(LOG_TAG, "Copy DB Failed : ", e);
          throw e;
        }
      }
    }
    else
    {
      // getReadableDatabase lets the helper create the databases folder and an empty file first,
      // so the copy has a folder to write into; the copy then replaces that file.
      getReadableDatabase();
      try
      {
        copyDatabaseFromAssets();
      }
      catch (IOException e)
      {
        Log.e(LOG_TAG, "Copy DB Failed : ", e);
        throw e;
      }
    }
  }

    public void openDatabase() 
    {
        String myPath = databasePath + databaseFileName;
        
        // Opens the copied file directly rather than through the helper, which is why close()
        // shuts this handle itself.
        database = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READWRITE);
        database.setLocale(Locale.getDefault());
        
        // Indexes 0 to 5 of SharedState.selectedAnswers must hold the six key strings;
        // loadQuestions and remapChars read them, so this call must come before any question load.
        keyMapA = (String) SharedState.selectedAnswers.get(0);
    	keyMapQuestion = (String) SharedState.selectedAnswers.get(1);
    	keyMapAnswer = (String) SharedState.selectedAnswers.get(2);
    	keyMapExplanation = (String) SharedState.selectedAnswers.get(3);
    	keyMapOther = (String) SharedState.selectedAnswers.get(4);
    	keyMapIndex = (String) SharedState.selectedAnswers.get(5);
    }
    
	@Override
	public synchronized void close() 
	{	
		// Closes the handle opened by openDatabase, then lets the helper close whatever it opened,
		// such as the one from prepareDatabase.
		if(database != null && database.isOpen())
		{
			database.close();
		}
		
        super.close();
	}
	
	@Override
	public void onCreate(SQLiteDatabase db) 
	{
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) 
	{		
	}
    
    /**
     * Joins the ids into an IN list and orders by RANDOM(), so each call returns the questions in
     * a new order; ids with no row are simply absent.
     */
    public List loadQuestions(List questionIds) 
    {    	
    	List questions = new ArrayList();
    	String values = TextUtils.join(",", questionIds);
    	String query = String.format("SELECT * FROM Questions WHERE Id IN (%s) ORDER BY RANDOM()", values);
		Cursor cursor = database.rawQuery(query, null);
		cursor.moveToFirst();
		
		while (!cursor.isAfterLast()) 
		{
			Question question = new Question();
			question.id = cursor.getInt(0);
		    question.categoryId = cursor.getInt(1);
		    question.quizId = cursor.getInt(2);
		    String qtext = cursor.getString(3);
		    qtext = remapChars(qtext, keyMapQuestion);
		    // After remapping, turns each two-character sequence backslash-n into a real newline.
		    qtext = qtext.replace("\\n", "\n");
		    question.text = qtext;
		    question.image = remapChars(cursor.getString(4), keyMapOther);
		    // Column 17 holds the one-based slot of the correct answer, stored remapped.
		    question.correctIndex = remapChars(cursor.getString(17), keyMapIndex);
		    ArrayList options = new ArrayList();
		    int index = 1;
		    // Columns 5 to 14 hold five answer/reason pairs, so i steps through 5, 7, 9, 11 and
		    // 13.
		    for(int i=5;i<=13;i+=2)
		    {
		    	String sValue = cursor.getString(i);
		    	String sReason = cursor.getString(i+1);
		    	// A slot whose two texts are both empty is skipped, but index still advances, so
		    	// correct compares against the slot number rather than the list position. If slot
		    	// 2 is empty and correctIndex is 3, the option at list position 1 is marked
		    	// correct.
		    	if((sValue.length() > 0) || (sReason.length() > 0))
		    	{
		    		FlagRecord option = new FlagRecord();
		    		option.title = remapChars(cursor.getString(i), keyMapAnswer);
			    	option.reason = remapChars(cursor.getString(i+1), keyMapOther);
			    	option.correct = Integer.parseInt(question.correctIndex) == index;
			    	options.add(option);
		    	}
		    	
		    	++index;
		    }
		    question.options = options;
		    question.explanation = remapChars(cursor.getString(15), keyMapExplanation);
		    question.explanationImage = remapChars(cursor.getString(16), keyMapOther);
		    // The prompt is remapped with keyMapIndex, the same string used for the correct index.
		    question.prompt = remapChars(cursor.getString(18), keyMapIndex);
		    questions.add(question);
			cursor.moveToNext();
		}
		cursor.close();
    	return questions;
    }
}
