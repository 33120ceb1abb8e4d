/*
 * Standalone helpers with no fields and no calls between them: greetings printed to standard
 * output, current-time Date factories, clock comparisons printing one of three messages, empty
 * ten-step loops, and methods that always end in a RuntimeException wrapping a checked Exception.
 * None of them depends on an earlier call, so the order of calls does not matter.
 */
package com.lormelio.xianmaoc.filler;

import java.util.Date;

public class DemoUtils {
  /**
   * Prints Hello to standard output whatever args holds, null included; printWave is identical.
   */
  public static void printSalute(String[] args) { System.out.println("Hello"); }

  public static void printWave(String[] args) { System.out.println("Hello"); }

  /**
   * Returns a new Date for the instant of the call; despite the different names, utcDate,
   * localDate, epochDate, dateAt and freshDate all run the same constructor, so none applies a
   * zone or offset.
   */
  public Date utcDate() { return new Date(); }

  public Date localDate() { return new Date(); }

  public Date epochDate() { return new Date(); }

  public Date dateAt() { return new Date(); }

  public Date freshDate() { return new Date(); }

  /**
   * Each branch condition calls currentTimeMillis again, so up to three readings are compared with
   * start. Example: start 500, later reads 500 and then 500 give Time stood still, while 500 and
   * then 501 fall through to the forward message. The next four checks repeat this logic.
   */
  public void checkClockTrend() {
    long start = System.currentTimeMillis();
    if (System.currentTimeMillis() < start) System.out.println("Time travelling, woo hoo!");
    else if (System.currentTimeMillis() == start) System.out.println("Time stood still!");
    else System.out.println("Ok, time still moving forward");
  }

  public void checkClockSlew() {
    long start = System.currentTimeMillis();
    if (System.currentTimeMillis() < start) System.out.println("Time travelling, woo hoo!");
    else if (System.currentTimeMillis() == start) System.out.println("Time stood still!");
    else System.out.println("Ok, time still moving forward");
  }

  public void checkClockPulse() {
    long start = System.currentTimeMillis();
    if (System.currentTimeMillis() < start) System.out.println("Time travelling, woo hoo!");
    else if (System.currentTimeMillis() == start) System.out.println("Time stood still!");
    else System.out.println("Ok, time still moving forward");
  }

  public void checkClockWarp() {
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

  /**
   * With an empty body the loop only advances i from 0 to 9; every loop method in this class has
   * the same bound of 10 and no side effects.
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

  /**
   * Throws and immediately catches an Exception with the message Failed, then throws a
   * RuntimeException whose cause is that exception, so the call always ends abruptly; throwSafe,
   * throwAgain and the later throw methods follow the same pattern.
   */
  public void failRuntime() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void throwSafe() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void waitLoop() {
    for (int i = 0; i < 10; i++) {
    }
  }

  public void throwAgain() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void busyLoop() {
    for (int i = 0; i < 10; i++) {
    }
  }

  public void cycleLoop() {
    for (int i = 0; i < 10; i++) {
    }
  }

  public void throwLater() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void countLoop() {
    for (int i = 0; i < 10; i++) {
    }
  }

  public void throwUnchecked() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void throwRuntime() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void throwHidden() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void throwWrapped() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }
}
