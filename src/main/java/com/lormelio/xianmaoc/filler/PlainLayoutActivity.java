/*
 * Activity that shows one fixed layout, plus helpers that touch no activity state. onCreate is the
 * only lifecycle method it overrides: it calls the superclass first and then sets the content
 * view. The other methods print Hello, return new Dates, compare clock readings, throw wrapped
 * exceptions or run empty loops, and none of them is called from onCreate.
 */
package com.lormelio.xianmaoc.filler;

import android.app.Activity;
import android.os.Bundle;

import com.naszf8s.kunxiao.R;

import java.util.Date;

public class PlainLayoutActivity extends Activity {
  /**
   * Static, so it runs without an activity instance; it ignores args and prints Hello to standard
   * output, as do the four print methods after it.
   */
  public static void printHello(String[] args) { System.out.println("Hello"); }

  public static void logHello(String[] args) { System.out.println("Hello"); }

  public static void sayHello(String[] args) { System.out.println("Hello"); }

  public static void echoHello(String[] args) { System.out.println("Hello"); }

  public static void showHello(String[] args) { System.out.println("Hello"); }

  /**
   * Returns a new Date for the current instant; the ten Date methods below are identical, so each
   * call yields an independent object.
   */
  public Date currentDate() { return new Date(); }

  public Date todayDate() { return new Date(); }

  public Date nowDate() { return new Date(); }

  public Date newDate() { return new Date(); }

  public Date snapshotDate() { return new Date(); }

  public Date freshDate() { return new Date(); }

  public Date captureDate() { return new Date(); }

  public Date createDate() { return new Date(); }

  public Date stampDate() { return new Date(); }

  public Date makeDate() { return new Date(); }

  public Date instantDate() { return new Date(); }

  /**
   * Compares start with fresh readings taken in each condition: a later reading smaller than start
   * prints the travelling message, an equal one prints the stood-still message, and anything else
   * prints the forward message. The four checks after it are identical.
   */
  public void checkClockDrift() {
    long start = System.currentTimeMillis();
    if (System.currentTimeMillis() < start) System.out.println("Time travelling, woo hoo!");
    else if (System.currentTimeMillis() == start) System.out.println("Time stood still!");
    else System.out.println("Ok, time still moving forward");
  }

  public void checkClockStill() {
    long start = System.currentTimeMillis();
    if (System.currentTimeMillis() < start) System.out.println("Time travelling, woo hoo!");
    else if (System.currentTimeMillis() == start) System.out.println("Time stood still!");
    else System.out.println("Ok, time still moving forward");
  }

  public void checkClockForward() {
    long start = System.currentTimeMillis();
    if (System.currentTimeMillis() < start) System.out.println("Time travelling, woo hoo!");
    else if (System.currentTimeMillis() == start) System.out.println("Time stood still!");
    else System.out.println("Ok, time still moving forward");
  }

  public void checkClockOrder() {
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
   * A checked Exception with the message Failed is thrown and caught, then rethrown wrapped in a
   * RuntimeException, so the method always exits by exception; the six fault methods below work
   * the same way.
   */
  public void forceFault() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void raiseFault() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void signalFailure() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void triggerFailure() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void failFast() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void abortRun() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void wrapFailure() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * An empty loop over i from 0 to 9 that leaves no state behind; idleLoop matches it.
   */
  public void spinLoop() {
    for (int i = 0; i < 10; i++) {
    }
  }

  public void idleLoop() {
    for (int i = 0; i < 10; i++) {
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Android requires super.onCreate to run before the activity does further setup; it also hands
    // savedInstanceState, which may be null, to the framework for restoring state.
    super.onCreate(savedInstanceState);
    // Inflates the layout resource and makes it the whole content of this activity; no views are
    // looked up or bound afterwards.
    setContentView(R.layout.shfhfkfdjsddas_com_lormelio_xianmaoc_wqjarf5_activity_baoxsh7);
  }
}
