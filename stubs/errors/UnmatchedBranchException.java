// Minified name of Kotlin's NoWhenBranchMatchedException, thrown when a switch over an enum meets no case.
package errors;

public class UnmatchedBranchException extends kotlin.NoWhenBranchMatchedException {
}
