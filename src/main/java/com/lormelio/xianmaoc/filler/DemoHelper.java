/*
 * Static greeting printers, current-time factories, clock comparisons, wrapped-exception throwers
 * and fixed-count loops, each standing on its own. The class keeps no fields and no method calls
 * another, so they can be called in any order on any instance. The clock checks take several
 * System.currentTimeMillis readings and print one of three messages. Every fault method ends by
 * throwing an unchecked RuntimeException.
 */
package com.lormelio.xianmaoc.filler;

import java.util.Date;

public class DemoHelper {
  /**
   * Ignores args, so null or an empty array makes no difference, and prints Hello on its own line
   * to standard output; logHi, showHi and displayHi below do exactly the same.
   */
  public static void printHi(String[] args) { System.out.println("Hello"); }

  public static void logHi(String[] args) { System.out.println("Hello"); }

  public static void showHi(String[] args) { System.out.println("Hello"); }

  public static void displayHi(String[] args) { System.out.println("Hello"); }

  /**
   * Each call builds a new Date set to the current time in milliseconds, so callers get separate
   * objects and a setTime on one leaves the others unchanged; todayDate and nowDate behave the
   * same way.
   */
  public Date currentDate() { return new Date(); }

  public Date todayDate() { return new Date(); }

  public Date nowDate() { return new Date(); }

  /**
   * The first reading goes into start, then each condition reads the clock again, so the equality
   * test compares start with a third reading, not the second. Example: start 1000 and a second
   * read of 1000 skip the first branch, a third read of 1001 fails equality, and the else message
   * prints. currentTimeMillis follows wall time, so a clock set backwards between reads can reach
   * the first branch.
   */
  public void checkClockDrift() {
    long start = System.currentTimeMillis();
    if (System.currentTimeMillis() < start) System.out.println("Time travelling, woo hoo!");
    else if (System.currentTimeMillis() == start) System.out.println("Time stood still!");
    else System.out.println("Ok, time still moving forward");
  }

  /**
   * Runs the same three-way comparison as checkClockDrift, with one fresh clock reading per
   * condition; checkClockForward through checkClockPhase repeat it unchanged.
   */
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

  public void checkClockTick() {
    long start = System.currentTimeMillis();
    if (System.currentTimeMillis() < start) System.out.println("Time travelling, woo hoo!");
    else if (System.currentTimeMillis() == start) System.out.println("Time stood still!");
    else System.out.println("Ok, time still moving forward");
  }

  public void checkClockPace() {
    long start = System.currentTimeMillis();
    if (System.currentTimeMillis() < start) System.out.println("Time travelling, woo hoo!");
    else if (System.currentTimeMillis() == start) System.out.println("Time stood still!");
    else System.out.println("Ok, time still moving forward");
  }

  public void checkClockRate() {
    long start = System.currentTimeMillis();
    if (System.currentTimeMillis() < start) System.out.println("Time travelling, woo hoo!");
    else if (System.currentTimeMillis() == start) System.out.println("Time stood still!");
    else System.out.println("Ok, time still moving forward");
  }

  public void checkClockPhase() {
    long start = System.currentTimeMillis();
    if (System.currentTimeMillis() < start) System.out.println("Time travelling, woo hoo!");
    else if (System.currentTimeMillis() == start) System.out.println("Time stood still!");
    else System.out.println("Ok, time still moving forward");
  }

  /**
   * A checked Exception carrying the message Failed is thrown and caught at once, then rethrown
   * inside a RuntimeException, so callers need no throws clause; getCause on what they catch
   * returns the inner exception with that message. The method never returns normally, and
   * raiseFault through failSilently do the same.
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

  public void failSilently() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * The loop body is empty, so i counts from 0 to 9 and the method returns with no effect visible
   * outside; the seven loop methods after it are written the same way.
   */
  public void spinLoop() {
    for (int i = 0; i < 10; i++) {
    }
  }

  public void iterateLoop() {
    for (int i = 0; i < 10; i++) {
    }
  }

  public void repeatLoop() {
    for (int i = 0; i < 10; i++) {
    }
  }

  public void pauseLoop() {
    for (int i = 0; i < 10; i++) {
    }
  }

  public void pulseLoop() {
    for (int i = 0; i < 10; i++) {
    }
  }

  public void tickLoop() {
    for (int i = 0; i < 10; i++) {
    }
  }

  public void waitLoop() {
    for (int i = 0; i < 10; i++) {
    }
  }

  public void busyLoop() {
    for (int i = 0; i < 10; i++) {
    }
  }
}
