/*
 * Three signup outcomes, with ordinals 0 to 2 in declared order.
 */
package app.signin;

public enum SignupStep {
    Recommend,
    AlreadyUser,
    ExitUser
}
