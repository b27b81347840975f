package app.push.ui

/**
 * Outcome of checking a push before it is shown: [PushValidationSuccess] holds the transaction and
 * its account, [PushValidationError] where to go instead.
 */
abstract class PushValidation

typealias PushValidationSuccess = SuccessResult

typealias PushValidationError = ErrorResult
