/*
 * Activity that displays one fixed layout resource, alongside helper methods that share no state
 * with it or with each other. The overridden onCreate calls the superclass first and then sets the
 * content view. The remaining methods print Hello, return new Date objects, compare successive
 * clock readings, run empty ten-step loops or always throw a RuntimeException wrapping a checked
 * Exception.
 */
package com.lormelio.xianmaoc.filler;

import android.app.Activity;
import android.os.Bundle;

import com.naszf8s.kunxiao.R;

import java.util.Date;

public class StaticScreenActivity extends Activity {
  /**
   * Static and independent of the activity; ignores args and prints Hello on its own line, like
   * logNote, showNote and displayNote.
   */
  public static void printNote(String[] args) { System.out.println("Hello"); }

  public static void logNote(String[] args) { System.out.println("Hello"); }

  public static void showNote(String[] args) { System.out.println("Hello"); }

  public static void displayNote(String[] args) { System.out.println("Hello"); }

  /**
   * Each call returns a new Date holding the current time, so two calls a millisecond apart yield
   * different values; the eight Date methods below do the same.
   */
  public Date stampOf() { return new Date(); }

  public Date dateOf() { return new Date(); }

  public Date currentStamp() { return new Date(); }

  public Date newStamp() { return new Date(); }

  public Date sampleStamp() { return new Date(); }

  public Date stampNow() { return new Date(); }

  public Date pickStamp() { return new Date(); }

  public Date instantOf() { return new Date(); }

  public Date freshStamp() { return new Date(); }

  /**
   * Stores one reading as start, then re-reads the clock in each condition. Example: readings
   * 2000, 2000, 2000 print Time stood still; 2000, 2001 print the forward message without a third
   * read, because the second condition is never evaluated in that case only if the first passes,
   * otherwise it reads once more. The eight checks after this one are identical.
   */
  public void checkClockLag() {
    long start = System.currentTimeMillis();
    if (System.currentTimeMillis() < start) System.out.println("Time travelling, woo hoo!");
    else if (System.currentTimeMillis() == start) System.out.println("Time stood still!");
    else System.out.println("Ok, time still moving forward");
  }

  public void checkClockBoot() {
    long start = System.currentTimeMillis();
    if (System.currentTimeMillis() < start) System.out.println("Time travelling, woo hoo!");
    else if (System.currentTimeMillis() == start) System.out.println("Time stood still!");
    else System.out.println("Ok, time still moving forward");
  }

  public void checkClockFreeze() {
    long start = System.currentTimeMillis();
    if (System.currentTimeMillis() < start) System.out.println("Time travelling, woo hoo!");
    else if (System.currentTimeMillis() == start) System.out.println("Time stood still!");
    else System.out.println("Ok, time still moving forward");
  }

  public void checkClockSync() {
    long start = System.currentTimeMillis();
    if (System.currentTimeMillis() < start) System.out.println("Time travelling, woo hoo!");
    else if (System.currentTimeMillis() == start) System.out.println("Time stood still!");
    else System.out.println("Ok, time still moving forward");
  }

  public void checkClockLead() {
    long start = System.currentTimeMillis();
    if (System.currentTimeMillis() < start) System.out.println("Time travelling, woo hoo!");
    else if (System.currentTimeMillis() == start) System.out.println("Time stood still!");
    else System.out.println("Ok, time still moving forward");
  }

  public void checkClockJump() {
    long start = System.currentTimeMillis();
    if (System.currentTimeMillis() < start) System.out.println("Time travelling, woo hoo!");
    else if (System.currentTimeMillis() == start) System.out.println("Time stood still!");
    else System.out.println("Ok, time still moving forward");
  }

  public void checkClockStep() {
    long start = System.currentTimeMillis();
    if (System.currentTimeMillis() < start) System.out.println("Time travelling, woo hoo!");
    else if (System.currentTimeMillis() == start) System.out.println("Time stood still!");
    else System.out.println("Ok, time still moving forward");
  }

  public void checkClockDrift() {
    long start = System.currentTimeMillis();
    if (System.currentTimeMillis() < start) System.out.println("Time travelling, woo hoo!");
    else if (System.currentTimeMillis() == start) System.out.println("Time stood still!");
    else System.out.println("Ok, time still moving forward");
  }

  public void checkClockSkew() {
    long start = System.currentTimeMillis();
    if (System.currentTimeMillis() < start) System.out.println("Time travelling, woo hoo!");
    else if (System.currentTimeMillis() == start) System.out.println("Time stood still!");
    else System.out.println("Ok, time still moving forward");
  }

  /**
   * The loop body is empty and i never leaves the method, so the only effect is the ten
   * iterations; countDown also counts upward from 0, and loopTen, spinLoop and idleLoop are the
   * same.
   */
  public void countUp() {
    for (int i = 0; i < 10; i++) {
    }
  }

  public void countDown() {
    for (int i = 0; i < 10; i++) {
    }
  }

  public void loopTen() {
    for (int i = 0; i < 10; i++) {
    }
  }

  public void spinLoop() {
    for (int i = 0; i < 10; i++) {
    }
  }

  public void idleLoop() {
    for (int i = 0; i < 10; i++) {
    }
  }

  /**
   * Wraps a thrown and caught Exception with the message Failed in a RuntimeException and throws
   * it, so callers see an unchecked exception whose cause holds the message; raiseIssue and
   * failQuiet behave the same.
   */
  public void failWrapped() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void raiseIssue() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Must run before setContentView, as the framework expects the superclass setup to be done
    // first; savedInstanceState may be null on a first launch.
    super.onCreate(savedInstanceState);
    // Makes the layout resource the full content of the screen; nothing in the layout is looked up
    // or changed afterwards.
    setContentView(R.layout.shfhfkfdjsddas_com_lormelio_xianmaoc_wqjarf5_activity_cegxot19);
  }

  /**
   * Despite its name it does not return quietly: it always throws a RuntimeException wrapping an
   * Exception with the message Failed.
   */
  public void failQuiet() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }
}
